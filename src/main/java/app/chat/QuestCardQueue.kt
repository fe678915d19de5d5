/*
 * Keeps a de-duplicated list of quest cards from the appeal service and hands them out in a loop.
 * Construction starts the first async fetch, so nextQuestionCard returns null until a response has
 * added cards. Each response merges only unseen question_ids, and loading stops once the list
 * holds 80% of the reported capacity.
 */
package app.chat

import app.api.ApiResultHandler
import com.obrovan.data.message.bean.QuestCard
import com.daltavia.ui.message.bean.QuestCardResult
import com.daltavia.utils.LogUtils2
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback

class QuestCardQueue {

    private val tag = QuestCardQueue::class.java.simpleName

    // 题目总数
    private var capacity = 0

    // 当前题目下标
    private var currentIndex = 0

    // 卡片队列
    private var questions = arrayListOf<QuestCard>()

    private var questionIds = hashMapOf<Int, String>()

    // 是否还需继续加载该分类的卡片
    private var hasMore = true

    var conversationId: String? = null

    init {
        loadQuestions()
    }

    fun nextQuestionCard(): QuestCard? {
        if (questions.isEmpty()) {
            return null
        }
        LogUtils2.i(tag, "当前题目下标：$currentIndex   当前题目数：${questions.size}")
        // With 10 cards, the refetch fires only when currentIndex is exactly 7. Because the check
        // is an equality, a skipped index never triggers it.
        if (currentIndex + 2 == questions.size - 1 && hasMore) {
            loadQuestions()
        }
        // When the cursor passes the last card it wraps to 0, so cards repeat until more arrive.
        if (currentIndex == questions.size) {
            currentIndex = 0
        }
        return questions[currentIndex++]
    }

    fun loadQuestions() {
        ApiResultHandler.getAppealService().refreshQuestion().enqueue(object : Callback<QuestCardResult> {
            override fun onResponse(
                call: Call<QuestCardResult>,
                response: Response<QuestCardResult>
            ) {
                if (response.isSuccessful) {
                    val result = response.body()
                    capacity = result?.capacity ?: 0
                    result?.question_list?.let { questionList ->
                        questionList.forEach {
                            if (!questionIds.containsKey(it.question_id)) {
                                questions.add(it)
                                questionIds[it.question_id] = "${it.question_id}"
                            }
                        }
                        LogUtils2.i(tag, "题目总数：$capacity   当前题目数：${questions.size}")
                        // With capacity 20, loading stops at 16 cards. A capacity of 0 stops it on
                        // the first non-null list.
                        if (questions.size >= capacity * 0.8) {
                            hasMore = false
                        }
                    }
                }
            }

            override fun onFailure(call: Call<QuestCardResult>, t: Throwable) {

            }
        })
    }
}
