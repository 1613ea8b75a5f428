package unnamed;

/**
 * One fixed network run over the words of a shared CipherState; the byte arrays are part of the
 * signature only.
 */
interface BlockTransform {

    void processBlock(byte[] input, byte[] output);
}
