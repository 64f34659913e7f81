package com.jalvobex.nw.activity;

//回复问答帖子: 与 PushActivity 同一页面, 发往 /api/answer/reply (nr_id = 帖子 id)
public class ReplyActivity extends PushActivity {
}
