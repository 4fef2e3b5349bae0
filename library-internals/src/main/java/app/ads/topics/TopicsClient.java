/*
 * Picks a Topics backend from the device's ad-services level and exposes topic fetching as a
 * WorkerFuture. from(context) builds a TopicsManagerAdapter with flag 1 or 0, or returns null.
 * fetchTopics hands this client and the request to a coroutine whose job is converted to the
 * future.
 */
package app.ads.topics;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import app.adservices.AdServicesVersion;
import app.binder.ViewBinder;
import app.coroutines.CoroutineDispatchers;
import app.coroutines.CoroutineStarter;
import app.coroutines.internal.MainDispatcherLoader;
import app.coroutines.scheduling.SchedulerDispatcher;
import app.futures.WorkerFuture;
import app.runtime.Intrinsics;

import topics.TopicsManagerAdapter;
import topics.TopicsRepository;
import topics.TopicsRequest;

public final class TopicsClient {
    public final TopicsRepository topicsSource;

    public TopicsClient(TopicsRepository topicsRepository) {
        this.topicsSource = topicsRepository;
    }

    public static final TopicsClient from(Context context) {
        TopicsRepository topicsRepository;
        Intrinsics.e("context", context);
        // Below API 30 the version is not queried and counts as 0, so API 29 gets no client. From
        // API 30, version 5 or more takes flag 1 and exactly 4 takes flag 0.
        if ((Build.VERSION.SDK_INT >= 30 ? AdServicesVersion.INSTANCE.version() : 0) >= 5) {
            Object systemService = context.getSystemService(TopicsManager.class);
            Intrinsics.d("context.getSystemService\u2026opicsManager::class.java)", systemService);
            topicsRepository = new TopicsManagerAdapter((TopicsManager) systemService, 1);
        } else if ((Build.VERSION.SDK_INT >= 30 ? AdServicesVersion.INSTANCE.version() : 0) == 4) {
            Object systemService2 = context.getSystemService(TopicsManager.class);
            Intrinsics.d("context.getSystemService\u2026opicsManager::class.java)", systemService2);
            topicsRepository = new TopicsManagerAdapter((TopicsManager) systemService2, 0);
        } else {
            topicsRepository = null;
        }
        // Callers must handle null, which is returned for any version below 4.
        if (topicsRepository != null) {
            return new TopicsClient(topicsRepository);
        }
        return null;
    }

    public WorkerFuture fetchTopics(TopicsRequest request) {
        Intrinsics.e("request", request);
        SchedulerDispatcher dispatcher = CoroutineDispatchers.standard;
        // The coroutine runs in a scope built on MainDispatcherLoader.dispatcher.
        return ViewBinder.toFuture(CoroutineStarter.startAsync(CoroutineStarter.createScope(MainDispatcherLoader.dispatcher), new LoadSuspendContinuation(this, request, null)));
    }
}
