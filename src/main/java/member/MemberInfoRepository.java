/*
 * Loads the logged-in member's own profile from the member API (v3/members/info for the own
 * id). fetchMyInfo hands the answer to the caller's callback; refresh stores it as the current
 * member when it arrives.
 */
package member;

import android.content.Context;

import app.api.ApiService;
import app.network3.NetworkManager;
import com.daltavia.model.ext.ExtCurrentMember;
import com.daltavia.ui.me.bean.V2Member;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MemberInfoRepository {

    public interface RequestCallback extends Callback<V2Member> {
    }

    private MemberInfoRepository() {
    }

    public static void fetchMyInfo(Context context, RequestCallback callback) {
        String myId = ExtCurrentMember.uid();
        NetworkManager.getInstance().createService(ApiService.class)
                .getMemberInfo(myId, null, null, null)
                .enqueue(callback);
    }

    /** The same request as fetchMyInfo, under the name the deep-link handlers use. */
    public static void requestMemberInfo(Context context, RequestCallback callback) {
        fetchMyInfo(context, callback);
    }

    public static void refresh(Context context) {
        fetchMyInfo(context, new RequestCallback() {
            @Override
            public void onResponse(Call<V2Member> call, Response<V2Member> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ExtCurrentMember.save(context, response.body());
                }
            }

            @Override
            public void onFailure(Call<V2Member> call, Throwable t) {
            }
        });
    }
}
