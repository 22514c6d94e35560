package com.android.shandongtuoyantuoyanlvyou.activity;

/*
* 评价成功页面：游客在Evaluate提交评论成功后进入，与GuideEvaluateSuccess是同一个页面
* */
public class AfterEvaluate extends GuideEvaluateSuccess {
}
