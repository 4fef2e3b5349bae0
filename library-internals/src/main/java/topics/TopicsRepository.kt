/*
 * Fetches ad topics for one SDK: getTopics builds a request from the caller's SDK name through the
 * overridable buildRequest, suspends until the platform TopicsManager answers through a callback,
 * then copies each returned topic's id, taxonomy version and model version into a TopicInfo inside
 * a TopicsResult.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager

import kotlinx.coroutines.suspendCancellableCoroutine

import callbacks.ContinuationCallback
import measurement.DirectExecutor
import measurement.TopicsRequestBuilders

internal abstract class TopicsRepository(val topicsManager: TopicsManager) {

    open fun buildRequest(request: DeletionRequest): GetTopicsRequest {
        return TopicsRequestBuilders.newBuilder()
            .setAdsSdkName(request.adsSdkName)
            .build()
    }

    open suspend fun getTopics(request: DeletionRequest): TopicsResult {
        val topicsRequest = buildRequest(request)
        // The coroutine stays suspended until the continuation handed to ContinuationCallback is
        // resumed, and cancelling the caller cancels this wait.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            topicsManager.getTopics(
                topicsRequest,
                DirectExecutor(0),
                ContinuationCallback(continuation)
            )
        }

        // An empty topic list from the platform gives an empty TopicsResult rather than an error.
        val topics = response.topics.map { topic ->
            TopicInfo(
                topicId = topic.getTopicId(),
                taxonomyVersion = topic.getTaxonomyVersion(),
                modelVersion = topic.getModelVersion()
            )
        }

        return TopicsResult(topics)
    }
}
