/*
 * Permission callback passed by DeviceInfo.getImei when it checks phone-state access.
 */
package unnamed;

final class PhonePermissionCallback extends PermissionCallback {
    @Override
    public final void onResult(boolean granted) {
    }
}
