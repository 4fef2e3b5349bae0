/*
 * Suspending extension on TopicsClient that passes the request to topicsSource.b and returns its
 * result.
 */
package app.ads.topics

import D0.a_2

internal suspend fun TopicsClient.loadTopics(request: a_2) =
    this.topicsSource.b(request)
