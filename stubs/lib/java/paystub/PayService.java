/*
 * Stand-in for the payment apps the recharge page hands its order to: WeChat Pay, Alipay and 洋城通.
 * They are a billing service that is not rebuilt here. This stand-in takes the server's order and
 * always answers "cancelled" (unpaid); only test code may switch it to answer "paid".
 */
package paystub;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PayService {

    /** The answer of the payment app: paid true, or false when the payment was cancelled. */
    public interface PayCallback {
        void onPayResult(boolean paid);
    }

    /** Nothing in the app changes it: every payment answers cancelled. Only test code sets it. */
    private static boolean paid = false;

    /**
     * Hands the order of a channel ("weixin", "zfb" or "yct") to the payment app; the callback gets
     * the answer on the main thread.
     */
    public static void pay(Activity activity, String channel, String orderJson, final PayCallback callback) {
        final boolean result = paid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPayResult(result);
            }
        });
    }
}
