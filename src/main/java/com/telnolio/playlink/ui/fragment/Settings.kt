/*
 * Picks the game-list URL, downloads and parses the list, and builds a GamePackage for one game
 * ID. fetchGameList does the blocking HTTP and JSON work and throws on failure. getGameSettings
 * runs it on a new thread inside a cancellable suspension and turns every outcome, including a
 * missing list or ID, into a Result handed to HttpClient.resumeIfActive.
 */
package com.telnolio.playlink.ui.fragment

import com.telnolio.playlink.models.GamePackage
import config.AppConfig
import network.HttpClient
import java.io.IOException
import java.net.URISyntaxException
import java.util.NoSuchElementException
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException
import org.json.JSONObject

@Throws(IOException::class, URISyntaxException::class)
fun fetchGameList(gameListUrl: String?, overseasConfig: Boolean): JSONObject? {
    // The millisecond timestamp in the ver query makes each request URL distinct, so caches keyed
    // on the URL won't return an older list.
    val ver = System.currentTimeMillis()
    // A non-empty gameListUrl overrides the built-in hosts. Otherwise overseasConfig picks the
    // host and the test-environment flag picks the Test path.
    val requestUrl = if (!gameListUrl.isNullOrEmpty()) {
        "$gameListUrl?ver=$ver"
    } else if (overseasConfig) {
        if (AppConfig.getInstance().isTestEnv) {
            "https://cdn.overseas.example/Test/web/games/gameList.json?ver=$ver"
        } else {
            "https://cdn.overseas.example/web/games/gameList.json?ver=$ver"
        }
    } else {
        if (AppConfig.getInstance().isTestEnv) {
            "https://games.domestic.example/Test/web/games/gameList.json?ver=$ver"
        } else {
            "https://games.domestic.example/web/games/gameList.json?ver=$ver"
        }
    }
    val response = HttpClient.get(requestUrl)
    // Throws JSONException when the body isn't a JSON object. A body without a gameList object
    // yields null on the next line.
    return JSONObject(response).optJSONObject("gameList")
}

suspend fun getGameSettings(gameId: String?, gameListUrl: String?, overseasConfig: Boolean): Result<GamePackage> {

    // The blocking fetch runs on a new plain thread for each call, so the suspending caller's
    // thread is never blocked.
    return suspendCancellableCoroutine<Result<GamePackage>> { continuation ->
        Thread {
            try {
                val gameList = fetchGameList(gameListUrl, overseasConfig)
                if (gameList == null) {
                    HttpClient.resumeIfActive(
                        continuation,
                        Result.failure<GamePackage>(JSONException("Missing gameList object"))
                    )
                    return@Thread
                }

                // Entries are keyed by game ID. A missing key, or a value that isn't an object,
                // ends in the not-found branch.
                val gamePackageObject = gameList.optJSONObject(gameId)
                if (gamePackageObject != null) {
                    val gamePackage = GamePackage(
                        gameId = gamePackageObject.optString("gameId", ""),
                        name = gamePackageObject.optString("name", ""),
                        versionName = gamePackageObject.optString(
                            "versionName",
                            ""
                        ),
                        versionCode = try {
                            // Reading the value as a string accepts both numeric and quoted codes:
                            // 12 or "12" gives 12, while a missing key or "abc" gives 0.
                            Integer.parseInt(
                                gamePackageObject.optString(
                                    "versionCode",
                                    "0"
                                )
                            )
                        } catch (ignored: NumberFormatException) {
                            0
                        },
                        downloadUrl = gamePackageObject.optString(
                            "downloadUrl",
                            ""
                        ),
                        gameLogoUrl = gamePackageObject.optString(
                            "gameLogo",
                            null
                        )
                    )
                    HttpClient.resumeIfActive(continuation, Result.success(gamePackage))
                } else {
                    HttpClient.resumeIfActive(
                        continuation,
                        Result.failure<GamePackage>(NoSuchElementException("Game ID $gameId not found"))
                    )
                }


            } catch (e: IOException) {
                // Every failure reaches the caller as Result.failure rather than as an exception
                // thrown from the suspension.
                HttpClient.resumeIfActive(continuation, Result.failure<GamePackage>(e))
            } catch (e: JSONException) {
                HttpClient.resumeIfActive(continuation, Result.failure<GamePackage>(e))
            } catch (e: Exception) {
                HttpClient.resumeIfActive(continuation, Result.failure<GamePackage>(e))
            }
        }.start()
        // The handler does nothing, so a cancelled call's thread still finishes its request and
        // still reaches resumeIfActive.
        continuation.invokeOnCancellation(GameListLoaderCancelHandler)
    }
}
