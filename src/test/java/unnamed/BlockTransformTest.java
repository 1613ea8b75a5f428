package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.Function;

/**
 * Each network, run on a state of random words, gives in every bit position the bits it gives
 * when each word holds only that position's bit spread to all ones or all zeros: every bit
 * position is an independent lane.
 */
public class BlockTransformTest {
    private static final Field[] WORDS = CipherState.class.getDeclaredFields();

    @Test
    public void everyNetworkWorksLaneByLane() throws Exception {
        check(BitsliceRound::new);
        check(BitsliceRound2::new);
        check(BitsliceRound3::new);
        check(SerpentSboxRound::new);
        check(BlockTransform2::new);
    }

    private static void check(Function<CipherState, BlockTransform> network) throws Exception {
        Random random = new Random(42);
        CipherState input = new CipherState();
        for (Field word : WORDS) {
            word.setLong(input, random.nextLong());
        }
        CipherState output = copy(input, -1);
        network.apply(output).processBlock(new byte[16], new byte[16]);
        for (int bit = 0; bit < 64; bit++) {
            CipherState lane = copy(input, bit);
            network.apply(lane).processBlock(new byte[16], new byte[16]);
            for (Field word : WORDS) {
                // The lane's word is all ones where the random run's bit is set, else all zeros.
                assertEquals(word.getName() + " bit " + bit, -(word.getLong(output) >>> bit & 1), word.getLong(lane));
            }
        }
    }

    /** A copy of the state, or with bit >= 0 each word's bit spread to all ones or all zeros. */
    private static CipherState copy(CipherState state, int bit) throws Exception {
        CipherState copy = new CipherState();
        for (Field word : WORDS) {
            long value = word.getLong(state);
            word.setLong(copy, bit < 0 ? value : -(value >>> bit & 1));
        }
        return copy;
    }
}
