// Stand-in for the Xiaomi ad SDK: a worker loads at once (or fails when MimoSdk was not
// initialised) and shows a plain solid placeholder in its container. No ad server is reached.
// Like the real SDK's, every listener call is posted to the main looper.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {

    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
        return new Worker(context, container, listener, type);
    }

    private static class Worker implements IAdWorker {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Context context;
        private final ViewGroup container;
        private final MimoAdListener listener;
        private final boolean banner;
        private boolean ready;
        private View adView;

        Worker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
            this.context = context;
            this.container = container;
            this.listener = listener;
            this.banner = type == AdType.AD_BANNER;
        }

        @Override
        public void load(String id) {
            final boolean loaded = MimoSdk.isSdkReady(context);
            ready = loaded;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (loaded) {
                        listener.onAdLoaded();
                    } else {
                        listener.onAdFailed("MimoSdk is not initialised");
                    }
                }
            });
        }

        /**
         * Puts the placeholder into the container; onAdPresent follows its first layout.
         */
        @Override
        public void show() {
            removeView();
            ready = false;
            adView = new View(context) {
                private boolean presented;

                @Override
                protected void onLayout(boolean changed, int l, int t, int r, int b) {
                    super.onLayout(changed, l, t, r, b);
                    if (!presented) {
                        presented = true;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdPresent();
                            }
                        });
                    }
                }
            };
            adView.setBackgroundColor(banner ? Color.rgb(255, 152, 0) : Color.rgb(63, 81, 181));
            adView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (banner) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdClick();
                            }
                        });
                    } else {
                        removeView();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdDismissed();
                            }
                        });
                    }
                }
            });
            int height = banner ? Math.round(50 * context.getResources().getDisplayMetrics().density)
                    : ViewGroup.LayoutParams.MATCH_PARENT;
            container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }

        @Override
        public void loadAndShow(String id) {
            load(id);
            if (ready) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        show();
                    }
                });
            }
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void recycle() {
            removeView();
            ready = false;
        }

        private void removeView() {
            if (adView != null) {
                container.removeView(adView);
                adView = null;
            }
        }
    }
}
