/*
 * A Random that ignores its PujaCanvas argument and keeps Random's default seeding.
 */
import java.util.Random;

final class SeedRandom extends Random {

    SeedRandom(PujaCanvas form) {
    }

}
