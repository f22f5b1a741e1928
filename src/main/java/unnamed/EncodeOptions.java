package unnamed;

/** Options handed to an encoder; the encoders here read none. */
public final class EncodeOptions {
}
