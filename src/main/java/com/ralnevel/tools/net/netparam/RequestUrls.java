/*
 * Collects the server's relative endpoint paths as string constants grouped by feature, with the
 * host address kept apart in hostUrl. Constants in the nested interface are implicitly public,
 * static and final, so callers read them as RequestUrls.RequestUrl.login without creating
 * anything. Every path has four slash-led segments, version/module/version/action, so one action
 * can appear several times under different version segments or modules, and a constant's name does
 * not always match its action.
 */
package com.ralnevel.tools.net.netparam;

public class RequestUrls {

    /**
     * Has no trailing slash and every path starts with one, so plain concatenation gives a single
     * separator, e.g. hostUrl + login is the host followed by /v1/staff/v1/login.
     */
    public final static String hostUrl = "http://server.example";

    public interface RequestUrl {

        // 公共接口
        String sendVerifyCode = "/v1/common/v1/sendVerifyCode"; // 发送验证码
        /**
         * getCommonCategory and getCommonCategoryV1 share the action and differ only in the second
         * version segment, v2 versus v1.
         */
        String getCommonCategory = "/v1/common/v2/getCommonCategory";//查询公共分类
        String getCommonCategoryV1 = "/v1/common/v1/getCommonCategory"; // 查询公共分类
        String online = "/v1/common/v4/online"; //统计用户注册数或者在线数


        // 用户模块
        String login = "/v1/staff/v1/login"; // 登录
        String logout = "/v1/staff/v1/logout"; // 退出登录
        String attestation = "/v1/staff/v1/attestation"; // 实名认证
        String forgetPassword = "/v1/staff/v1/forgetPassword"; // 忘记密码
        /**
         * The name differs from the path: findPassword points to the updatePassword action.
         */
        String findPassword = "/v1/staff/v1/updatePassword"; // 找回密码
        String changePic = "/v1/staff/v1/changePic"; // 修改头像
        String getHomePageInfo = "/v1/staff/v1/getHomePageInfo";   // 个人首页接口
        /**
         * getMailboxList sits under /v2/mailbox while getMailboxListV4 uses /v4/mailbox; delete,
         * info and send live under /v4 while details, add and uploadFile stay under /v2.
         */
        String getMailboxList = "/v2/mailbox/v1/getMailboxList"; // 获取站内信列表接口
        String getMailboxDetails = "/v2/mailbox/v1/getMailboxDetails"; // 站内信详情接口
        String addMailbox = "/v2/mailbox/v1/addMailbox"; // 新增、编辑站内信接口
        String deleteMailbox = "/v4/mailbox/v1/deleteMailbox"; // 站内信删除
        String getMailboxInfo = "/v4/mailbox/v1/getMailboxInfo"; // 站内信初始化
        String getMailboxListV4 = "/v4/mailbox/v1/getMailboxList"; // 获取用户邮箱列表
        String sendMailbox = "/v4/mailbox/v1/sendMailbox"; //  发送邮箱
        String uploadFile = "/v2/mailbox/v1/uploadFile"; // 发送邮箱附件上传
        String getUnreadCount = "/v1/staff/v4/getUnreadCount"; // 获取未读数量

        /**
         * myHomeClassList points to the courseList action under /v1, the same action courseListV3
         * reaches under /v3.
         */
        String myHomeClassList = "/v1/course/v1/courseList";//我的基本规范(Base)课程
        String allCourseList = "/v3/course/v4/allCourseList"; // 学院首页（课程合集）

        String getPracticeList = "/v1/practice/v1/getPracticeList"; // 获取模拟练习不录列表
        String getPracticeDetails = "/v1/practice/v1/getPracticeDetails"; // 获取模拟练习详情
        String savePractice = "/v1/practice/v1/savePractice"; // 保存练习
        String savePracticeSubject = "/v1/practice/v1/savePracticeSubject"; // 保存练习每题
        String savePracticeRecord = "/v1/practice/v1/savePracticeRecord"; // 保存答题记录
        String getPracticeRecord = "/v1/practice/v1/getPracticeRecord"; // 获取练习记录

        String addSubscribe = "/v2/subscribe/v1/addSubscribe";//保存订阅
        String getSubscribe = "/v2/subscribe/v1/getSubscribe";//订阅列表
        String getNotice = "/v2/subscribe/v1/getNotice";//消息列表
        String cancelSubscribe = "/v2/subscribe/v1/cancelSubscribe";//取消订阅
        String readNotice = "/v2/subscribe/v1/readNotice";//读取消息
        /**
         * Ends in deleteNotice like deleteNotice in the notice group, but under the subscribe
         * module, so the two are different endpoints.
         */
        String subdeleteNotice = "/v2/subscribe/v1/deleteNotice";//删除消息
        String getStudyInfo = "/v2/study/v1/getStudyInfo";//我的学习情况v2
        String addCollect = "/v2/collect/v1/addCollect";//保存课程收藏v2
        String cancelCollect = "/v2/collect/v1/cancelCollect";//取消课程收藏v2
        String getCourseList = "/v2/collect/v1/getCourseList";//课程收藏列表v2
        String getDirectList = "/v2/collect/v1/getDirectList";//最新课程列表v2
        String getWeekList = "/v2/collect/v1/getWeekList";//热门直播推荐列表v2
        /**
         * getKnowledge points to getKnowledgeList in the collect module, a different endpoint from
         * getKnowledgeList in the knowledge module.
         */
        String getKnowledge = "/v2/collect/v1/getKnowledgeList";//问答列表(移动端)
        String getComunityQuestionList = "/v2/collect/v4/getComunityQuestionList";//问答列表(新版)

        /**
         * Both news constants use the IndustryNews actions, not the names they are stored under.
         */
        String getNewsDetails = "/v2/news/v1/getIndustryNewsDetails";//资讯详情
        String getNewsList = "/v2/news/v1/getIndustryNewsList";//行业资讯列表
        String isNeedPhoto = "/v1/course/v1/isNeedPhoto"; // 判断是否需要抓拍
        String getPic = "/v1/course/v1/getPic"; // 根据录像id获取抓拍图片信息列表
        String uploadPic = "/v1/course/v1/uploadPic"; // 保存抓拍图片
        String confirmPhoto = "/v1/course/v1/confirmPhoto"; // 确认抓拍图片
        /**
         * Same action as saveProcessV3, under the /v1 course module instead of /v3.
         */
        String saveProcess = "/v1/course/v1/saveProcess";
        String endProcess = "/v1/course/v1/endProcess";//结束录像
        /**
         * addDiy and cancelDiy point to the addSelf and deleteSelf actions.
         */
        String addDiy = "/v1/course/v1/addSelf"; // 添加自建课程
        String cancelDiy = "/v1/course/v1/deleteSelf"; // 删除自建课程


        String getTeacherList = "/v1/teacher/v1/getTeacherList"; // 获取指定课程讲师列表
        String getTeacherDetails = "/v1/teacher/v1/getTeacherDetails"; // 获取讲师详情
        String getTeacherCourseList = "/v1/teacher/v1/getTeacherCourseList"; // 获取讲师课程列表


        // 首页
        String getHpTeacherList = "/v1/teacher/v1/getHpTeacherList"; // 获取专家师资
        String getWeekVideoInfo = "/v2/week/v1/getWeekVideoInfo"; // 期刊直播列表
        String weekClick = "/v2/week/v4/click"; // 期刊直播点击

        //规则
        String getRuleDetails = "/v2/rule/v1/getRuleDetails"; // 获取规则详情接口
        String getRuleList = "/v2/rule/v1/getRuleList"; //  获取规则列表

        /** 考试练习 */
        String getMistakesList = "/v1/mistakes/v1/getMistakesList";//我的错题集接口
        String getMistakesDetails = "/v1/mistakes/v1/getMistakesDetails";//错题详情

        // 题库练习、考试
        String getPracticeListV3 = "/v3/practice/v1/getPracticeList"; // 获取模拟练习不录列表
        String getPracticeDetailsV3 = "/v3/practice/v1/getPracticeDetails"; // 获取模拟练习详情
        String checkPicStatus = "/v3/practice/v1/checkPicStatus"; // 查看抓拍的状态
        String saveExamPicV3 = "/v3/practice/v1/saveExamPic"; // 保存抓拍的图片
        String savePracticeRecordV3 = "/v3/practice/v1/savePracticeRecord"; // 保存答题记录
        String checkStaffPicV3 = "/v3/practice/v1/checkStaffPic"; // 检查抓拍的图片
        String getPracticeRecordV3 = "/v3/practice/v1/getPracticeRecord"; // 获取练习记录

        // 练习答题记录
        String getPracticeRecordDetails = "/v1/practice/v1/getRecordDetails"; // 获取练习记录详情
        String getBankRecordDetails = "/v1/practice/v1/getBankRecordDetails"; // 获题库答题记录详情
        String getBankRecordAnalysls = "/v1/practice/v1/getBankRecordAnalysls"; // 获取题库解析

        // 题库错题集
        String getBankPracticeMistakesList = "/v1/mistakes/v1/getBankPracticeMistakesList"; // 获取题库错题集列表
        String getBankPracticeMistakesDetails = "/v1/mistakes/v1/getBankPracticeMistakesDetails"; // 获取题库错题集列表详情

        // 学院专车接口
        String getNoticeLis = "/v1/notice/v1/getNoticeList";//公告列表
        String getNoticeDetails = "/v1/notice/v1/getNoticeDetails";//公告详情
        String deleteNotice = "/v1/notice/v1/deleteNotice";//公告删除


        //我的成绩

        String getTopList = "/v1/score/v1/getTopList"; // 获取排行榜

        String getKnowledgeList = "/v1/knowledge/v1/getKnowledgeList";//知识点列表接口
        String getKnowledgeDetails = "/v1/knowledge/v1/getKnowledgeDetails"; // 获取知识点详情接口

        String getCertificateList = "/v1/certificate/v1/getCertificateList";//证书列表接口
        String getCertificateDetails = "/v1/certificate/v1/getCertificateDetails"; // 证书详情接口


        // V3版 证书
        String getSignUpListV3 = "/v3/staff/v1/getSignUpList"; // 获取报名列表接口
        String getSignUpDetailsV3 = "/v3/staff/v1/getSignUpDetails"; // 获取报名详情接口
        String attestationV3 = "/v3/staff/v1/attestation"; // 报名接口
        String updateAttestationV3 = "/v3/staff/v1/updateAttestation"; // 编辑接口
        String getStaffInfoV3 = "/v3/staff/v1/getStaffInfo"; // 获取用户信息接口
        String getCertListV3 = "/v3/staff/v1/getCertList"; // 获取证书列表接口
        String getCertInfoV3 = "/v3/staff/v1/getCertInfo"; // 获取证书详情接口
        String getAttestationType = "/v3/staff/v1/getAttestationType"; // 获取报名类型
        /**
         * Uses v4 as its second segment while the rest of this staff group uses v1, and is
         * distinct from getDeptList under /v2/dept.
         */
        String getDeptListV3 = "/v3/staff/v4/getDeptList"; // 获取部门列表
        String getEducationListV3 = "/v3/staff/v1/getEducationList"; // 获取学历列表
        String editSignUpInfoV3 = "/v3/staff/v1/editSignUpInfo"; // 重新报名

        // V3版录像
        String getCommonParamV3 = "/v3/course/v1/getCommonParam"; // V3课程接口公共参数
        String chapterListV3 = "/v3/course/v1/chapterList"; // 课程章节列表接口
        String saveProcessV3 = "/v3/course/v1/saveProcess"; // 保存音视频进度接口
        String getPicV3 = "/v3/course/v1/getPic"; // 根据录像id获取抓拍图片信息列表接口
        String isNeedPhotoV3 = "/v3/course/v1/isNeedPhoto"; // 判断是否需要抓拍
        String uploadPicV3 = "/v3/course/v1/uploadPic"; // 抓拍规范上传接口
        String confirmPhotoV3 = "/v3/course/v1/confirmPhoto"; // 录像确认抓拍信息接口
        String courseListV3 = "/v3/course/v1/courseList"; // 根据分类id查询规范列表接口

        // V3版培训
        String getTrainListV3 = "/v3/train/v1/getTrainList"; // 重培训列表
        String getTrainPicV3 = "/v3/train/v1/getTrainPic"; // 重培训证书图片接口

        // v4版
        String getQuestionList = "/v4/communityQuestion/v1/getQuestionList";//社区问题列表
        String getQuestionInfo = "/v4/communityQuestion/v1/getQuestionInfo"; // 问题详情
        String getAnswerList = "/v4/communityQuestion/v1/getAnswerList";//访客回答列表
        String getAnswerInfo = "/v4/communityQuestion/v1/getAnswerInfo"; // 问题回答详情
        String publishQuestion = "/v4/communityQuestion/v1/publishQuestion"; // 发布问题
        String updateQuestion = "/v4/myQuestion/v1/updateQuestion"; // 编辑我的问题
        String deleteQuestion = "/v4/myQuestion/v1/deleteQuestion"; // 删除我的问题
        String answerQuestion = "/v4/communityQuestion/v1/answerQuestion"; // 回答问题
        String replayAnswer = "/v4/communityQuestion/v1/replayAnswer"; // 回复回答
        String updateAnswer = "/v4/communityQuestion/v1/updateAnswer"; // 编辑回答
        String deleteAnswer = "/v4/communityQuestion/v1/deleteAnswer"; // 删除回答
        String checkedQuestion = "/v4/myQuestion/v1/checkedQuestion"; // 解决我的问题
        String checkedAnswer = "/v4/communityQuestion/v1/checkedAnswer"; // 解决回答
        String getReplayList = "/v4/communityQuestion/v1/getReplayList"; // 回答回复列表
        String getQuestionMsg = "/v4/myQuestion/v1/getQuestionMsg"; // 我的问答消息
        /**
         * Shares the getQuestionInfo action with getQuestionInfo but under the myQuestion module.
         */
        String getMyQuestionInfo = "/v4/myQuestion/v1/getQuestionInfo"; // 我的问题详情
        String getMyAnswerList = "/v4/myQuestion/v1/getMyAnswerList"; // 我的问题回答列表
        String getMyQuestionList = "/v4/myQuestion/v1/getMyQuestionList"; // 我的问答列表
        String deleteMessage = "/v4/myQuestion/v1/deleteMessage"; // 清空消息列表


        /**
         * These /v1 exam paths pair with saveExamPicV3 and checkStaffPicV3, which sit under
         * /v3/practice instead.
         */
        String saveExamPic = "/v1/exam/v1/saveExamPic"; // 保存抓拍的图片V1
        String checkStaffPic = "/v1/exam/v1/checkStaffPic"; // 检查抓拍的图片V1
        String getExamList = "/v1/exam/v1/getExamList"; // 获取模拟考试列表
        String getExamDetails = "/v1/exam/v1/getExamDetails"; // 获取模拟考试详情
        String getExamRecord = "/v1/exam/v1/getExamRecord"; // 获取考试记录列表
        String getExamRecordDetails = "/v1/exam/v1/getRecordDetails"; // 获取考试记录详情
        String saveExamRecord = "/v1/exam/v1/saveExamRecord"; // 保存考试结果
        String getTopListInExam = "/v1/exam/v1/getTopList"; // 获取考试排行榜

        String getDeptList = "/v2/dept/v1/getDeptList"; // 获取学院、部门列表

        // 注册新增
        String checkExam = "/v1/exam/v1/checkExam"; // 验证是否考试

        String getDirectNewsHomePage = "/v2/directNews/v1/getDirectNewsHomePage"; //行业动态首页接口
        String getDirectNewsList = "/v2/directNews/v1/getDirectNewsList"; // 动态新闻列表接口
        String getDirectNewsDetails = "/v2/directNews/v1/getDirectNewsDetails"; // 动态新闻详情接口
        /**
         * /v1 counterparts of chapterListV3, getTrainListV3 and getTrainPicV3.
         */
        String chapterList = "/v1/course/v1/chapterList"; // 章节列表
        String getTrainList = "/v1/train/v1/getTrainList";
        String getTrainPic = "/v1/train/v1/getTrainPic";


        /**
         * getTrainCertList and getTrainCertInfo reach getCertList and getCertInfo in the campCert
         * module, not the staff-module certificate paths.
         */
        String getTrainCertList = "/v4/campCert/v1/getCertList";//获取参训证书列表

        String getTrainCertInfo = "/v4/campCert/v1/getCertInfo";//获取参训证书详情

        /**
         * queryLastVersion points to the getAppVersion action.
         */
        String queryLastVersion = "/v1/common/v1/getAppVersion";//获取服务端最新app版本信息

        /**
         * Reaches the bare upload action under common, separate from uploadPic under course.
         */
        String uploadPicCommon = "/v1/common/v1/upload";//上传图片
    }
}
