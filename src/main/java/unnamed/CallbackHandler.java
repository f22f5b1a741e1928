package unnamed;

/** Referenced by class only, as a type that DeviceInfoSupplier describes. */
public final class CallbackHandler {
}
