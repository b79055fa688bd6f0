package unnamed;

import com.lorvalix.base.biz.dns.mapi.HostUrlNavigatorResponse;

/**
 * Receives the hosturlnavigator answer of DnsHostUtil.reset and hands its JSON to a
 * DnsHijackChecker on a background thread (it resolves host names). Silent: a failure keeps the
 * hosts as they are.
 */
final class DnsHostCallback extends MapiCallback<HostUrlNavigatorResponse<Object>> {

    @Override
    public final boolean success(HostUrlNavigatorResponse<Object> response) {
        ImageLoader.getExecutor().execute(new DnsHijackChecker(response.rawData()));
        return true;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return true;
    }

    @Override
    public final boolean isShowLoading() {
        return false;
    }
}
