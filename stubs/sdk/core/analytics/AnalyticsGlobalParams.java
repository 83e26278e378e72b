// Stand-in for an unnamed analytics SDK's holder of global event parameters (BaseApp puts the
// channel under "dst_chl"); the SDK itself is not in the tree and nothing here sends anything.
package sdk.core.analytics;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsGlobalParams {
    public static final Map<String, String> Params = new HashMap<>();
}
