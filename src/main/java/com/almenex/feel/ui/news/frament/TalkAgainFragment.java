/*
 * Shows the 在聊 chat list. It reads the user id, token and username from shared preferences, then
 * posts the username to a list endpoint. When the response arrives, it looks through every local
 * chat SDK conversation. Any row whose friend id equals a conversation's peer key gets that
 * conversation's last message body and type before the adapter is notified. getList is the single
 * list behind the adapter: loading replaces its contents in place, a swipe-menu delete removes
 * rows by id after the server replies, and a tap on a row opens the chat activity. Pull-to-refresh
 * reloads after one second, while load-more only marks the list as having no more data. A helper
 * also lists the non-empty conversations, newest first.
 */
package com.almenex.feel.ui.news.frament;

import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.MyUserProvider;
import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseFragment;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.ui.news.frament.adapter.TalkAgainAdapter;
import com.almenex.feel.ui.news.frament.bean.DeleteNewsBean;
import com.almenex.feel.ui.news.frament.bean.MatchListBean;
import com.almenex.feel.utils.ToastUtil;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Step: 在聊界面
 */
public class TalkAgainFragment extends BaseFragment {
    /**
     * Assigned by the generated binding; it takes the swipe menu creator, the menu click listener
     * and the adapter.
     */
    @BindView(R.id.talk_re)
    SwipeMenuRecyclerView talkRe;
    @BindView(R.id.swiperefreshlayout)
    SmartRefreshLayout smart;
    /**
     * Created in initialization over getList, so every change to getList must be followed by a
     * notify on this adapter.
     */
    public TalkAgainAdapter favoritesAdapter;
    /**
     * Holds the most recently initialized instance; it is set at the start of initialization.
     */
    public static TalkAgainFragment talkAgainFragment;
    //接收用户信息
    private ArrayList<MatchListBean.DataBean> getList;
    //用户信息
    private String u_id;
    private String token;
    private String u_username;

    @Override
    protected void initialization() {
        talkAgainFragment = this;
        //  用户信息
        getList = new ArrayList<MatchListBean.DataBean>();
        // Each value falls back to an empty string when nothing is stored under its key.
        u_id = SharedPreferenceUtils.getStringValue(getContext(),"u_id","");
        // The token goes with both the list request and the delete request.
        token = SharedPreferenceUtils.getStringValue(getContext(),"token","");
        u_username = SharedPreferenceUtils.getStringValue(getContext(),"u_username","");

        // The list is requested with the stored username; the response replaces getList's
        // contents.
        match_collocation(u_username);

        //设置适配器
        favoritesAdapter = new TalkAgainAdapter(getList, getContext());
        // A vertical list with one row per entry in getList.
        talkRe.setLayoutManager(new LinearLayoutManager(getContext()));

        // 创建菜单：
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu,
                                     int viewType) {
                // Each row gets a single right-side item: the delete icon on a black background,
                // 160 pixels wide and as tall as the row.
                SwipeMenuItem closeItem = new SwipeMenuItem(getContext());
                closeItem.setImage(R.mipmap.news_delete)
                        .setBackgroundColor(getResources().getColor(R.color.black_2033))
                        .setWidth(160)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(closeItem);
            }
        };
        // The creator runs per row, so every row gets the same one-item right menu.
        talkRe.setSwipeMenuCreator(swipeMenuCreator);
        SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                menuBridge.closeMenu();
                // 菜单在Item中的Position：
                 int menuPosition = menuBridge.getAdapterPosition();

                // The adapter position is used directly as a getList index, which holds because
                // the adapter is built over getList in the same order.
                Log.v("menuPosition","=============="+menuPosition);
                int id1 = getList.get(menuPosition).getId();
                // The numeric row id is sent as a string, so for example 42 becomes "42".
                int id = id1;
                // The id also finds the row to drop locally once the server confirms the delete.
                inforlist_delOneMes(id+"");

            }
        };

        // The menu listener is set before setAdapter, so it is in place when the rows are first
        // bound.
        talkRe.setSwipeMenuItemClickListener(menuItemClickListener);
        talkRe.setAdapter(favoritesAdapter);
        // A tap registers the row's uid, name and avatar path with MyUserProvider, then starts the
        // chat activity. It passes the friend id, uid, name, avatar path, fname and similarity,
        // with similarity converted to a string.
        favoritesAdapter.setOnItemClick(new TalkAgainAdapter.onItemClickLisitenter() {
            @Override
            public void onItemClick(View view, int position) {
                //设置用户信息
                MyUserProvider.getInstance().setUser(getList.get(position).getUid(), getList.get(position).getName(), getList.get(position).getMyheadpath());
                //跳转到聊天界面
            startActivity(BaseIntent.getChatActivity(getContext(),getList.get(position).getFriendid(),getList.get(position).getUid(),getList.get(position).getName(),getList.get(position).getMyheadpath(),getList.get(position).getFname(),getList.get(position).getSimilarity()+""));

            }
        });

        //初始化刷新与加载 （添加动画）
        smart.setRefreshHeader(new ClassicsHeader(getContext()));
        // The classic header and footer give the pull-down and pull-up gestures their built-in
        // animations.
        smart.setRefreshFooter(new ClassicsFooter(getContext()));

        //设置刷新与加载事件
        smart.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // After 1000 ms, load-more marks the list as having no more data, so the list
                // loads only one page; refresh turns paging back on with resetNoMoreData.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishLoadmoreWithNoMoreData();//将不会再次触发加载更多事件
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                //网络加载
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //重新获取网络，将数据重置掉
                        match_collocation(u_username);
                        // finishRefresh runs right after the request is sent, not when its
                        // response arrives, so the spinner stops after the one-second delay
                        // whatever the network does.
                        refreshlayout.finishRefresh();
                        // This clears the no-more-data state set by load-more, so pulling up works
                        // again after a refresh.
                        refreshlayout.resetNoMoreData();//恢复上拉状态
                    }
                }, 1000);
            }

        });

    }

    /**
     * Posts the user name, waits for the response, and rebuilds getList in place. It then merges
     * each local conversation's last message into the rows that share its peer id, and notifies
     * the adapter once at the end.
     */
    public void match_collocation(String uname) {
        JSONObject note = new JSONObject();
        try {
            // The username is sent under the key "uid"; the server expects the name, not u_id.
            note.put("uid", uname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The token is passed next to the JSON body, and the callback parses the reply as
        // MatchListBean.
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.inforlist_getOneMes, note.toString(),token, new NetWorkCallBak<MatchListBean>() {
            @Override
            public void onSuccess(MatchListBean data) {
                // Only code 500 rebuilds the list; a successful call with any other code leaves
                // getList and the adapter unchanged.
                if (data.getCode() == 500) {
                    //清空
                    getList.clear();
                    List<MatchListBean.DataBean> data1 = data.getData();
                    getList.addAll(data1);

                    if (getList.size()>0){
                        //获取到所有好友的会话
                        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
                        for (Map.Entry<String, EMConversation> entry : conversations.entrySet()){
                            String key = entry.getKey();    //与哪个人的聊天
                            EMConversation value = entry.getValue();
                            EMMessage lastMessage = value.getLastMessage();
                            // Conversations without a last message, or whose message has no type,
                            // add nothing to any row.
                            if (lastMessage != null) {
                                //文本还是图片语音邮件
                                EMMessage.Type type = lastMessage.getType();

                                if (type != null) {
                                    // Every row is checked for every conversation, so with C
                                    // conversations and R rows there are C×R comparisons. For
                                    // example, key "abc" fills in each row whose friend id is
                                    // "abc".
                                    for (int i=0;i<getList.size();i++){
                                        //对比
                                        if (getList.get(i).getFriendid().equals(key)){
                                            getList.get(i).setMessageText(lastMessage.getBody().toString());
                                            // The type is stored by its enum name, for example TXT
                                            // or IMAGE, so the adapter can choose how to show the
                                            // message.
                                            getList.get(i).setTypeMessage(type.toString());
                                        }
                                            System.out.println(key  + "getLastMessage" + value.getLastMessage() +type);

                                    }
                                }



                            }
                        }
                    }
                    // Notified after the message texts are merged in, so each row shows its
                    // last message at once.
                    favoritesAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onSuccessMsg(String msg, String data) {
                // The server's message is shown as a short toast; the list is not changed.
                ToastUtil.shoShortMsgToast(msg);
            }

            @Override
            public void OnError(Throwable e) {
                // Network or parsing failures show the exception message as a toast, and getList
                // keeps its previous contents.
                ToastUtil.shoShortMsgToast(e.getMessage());
            }

        });
    }

    /**
     * Deletes a chat row on the server by id, then removes the row of that id locally on success.
     */
    public void inforlist_delOneMes(String id) {
        // The row id is sent under the key "id" with the same token as the list request.
        JSONObject note = new JSONObject();
        try {
            note.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.inforlist_delOneMes, note.toString(), token, new NetWorkCallBak<DeleteNewsBean>() {

            @Override
            public void onSuccess(DeleteNewsBean data) {
                // As with the list request, code 500 counts as success; on any other code the row
                // stays in the list.
                if (data.getCode() == 500) {
                    // Looks the row up by id, as a refresh in between could have moved it.
                    for (int i = 0; i < getList.size(); i++) {
                        // Ids are compared as strings, so the id "42" matches a row whose getId()
                        // is 42.
                        if (id.equals(getList.get(i).getId() + "")) {
                            getList.remove(i);
                        }
                    }
                    // One notify after the loop redraws the whole list without the deleted row.
                    favoritesAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onSuccessMsg(String msg, String data) {
                ToastUtil.shoShortMsgToast(msg);
            }

            @Override
            public void OnError(Throwable e) {
                ToastUtil.shoShortMsgToast(e.getMessage());
            }

        });
    }

    //得到会话列表，这里是获取本地聊天过的并且有消息的聊天
    protected List<EMConversation> loadConversationList() {
        // get all conversations
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // Each conversation with at least one message is paired with its last message's time, the
        // pairs are sorted, and only the conversations are returned, newest first.
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        List<EMConversation> list = new ArrayList<EMConversation>();
        // The loop holds the map's own lock while it iterates, so other code that locks the same
        // map cannot run inside it.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Empty conversations are left out here, which also keeps getLastMessage() from
                // being called on a conversation with no messages.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // The list is sorted in place, so this loop reads it already in newest-first order.
        sortConversationByLastChatTime(sortList);
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * 根据最后一条消息的时间排序
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // The order is descending by time. With con1 at 100 and con2 at 200, the result is 1, so
        // con1 goes after con2 and the newer conversation comes first.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                // The boxed Long values are compared with equals, because == would compare object
                // identity instead of the times.
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    @Override
    protected int getFragmentLayoutId() {
        // This layout must contain the talk_re list and the swiperefreshlayout container.
        return R.layout.fragment_talk_again;
    }
}
