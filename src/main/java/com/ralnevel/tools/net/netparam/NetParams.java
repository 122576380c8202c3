/*
 * Builds the request parameters for the app's network calls. Each public method puts named values
 * into a new HashMap, which it either returns as is or passes to encodeParameters.
 * encodeParameters joins the pairs into one key=value&key=value string and logs only the key
 * names. Optional arguments that are null or empty are either left out or replaced with "0",
 * depending on the method. The only shared state read is AppSet.trainAuthBean, which supplies
 * baseStaffId to most of the V3-style builders.
 */
package com.ralnevel.tools.net.netparam;

import android.text.TextUtils;

import com.ralnevel.tools.net.request.load.multipart.UrlEncodingHelper;
import com.ralnevel.tools.set.AppSet;
import com.ralnevel.tools.set.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The class has only static methods and no fields, and each builder creates its own map, so calls
 * do not affect one another. Raw HashMap is used so that a builder can put Integer, Long or
 * Boolean values next to Strings. The methods that return HashMap<String, String> put only String
 * values, converting numbers with String.valueOf first, so the unchecked conversion of the raw map
 * still yields a map of Strings.
 */
public class NetParams {

    /**
     * Form-encodes both key and value with URLEncoder using UTF-8, so a space becomes '+' and
     * reserved characters are percent-escaped. For example, {"a b" -> "c&d"} gives "a+b=c%26d". A
     * null map returns null and an empty map returns "".
     */
    private static String encodeParametersUTF(Map<String, Object> map) {
        if (map == null) return null;
        StringBuilder buf = new StringBuilder();
        try {
            // The explicit iterator lets hasNext() be checked after next(), so '&' is written only
            // between pairs and never at the end. For example, two entries give "k1=v1&k2=v2".
            for (Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, Object> entry = it.next();
                // Concatenating with "" turns any value into text, so a null value is sent as
                // "null" and an Integer 5 as "5".
                buf.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(entry.getValue() + "", "UTF-8"));
                if (it.hasNext()) {
                    buf.append('&');
                }
            }
            // only the parameter names are logged, values may hold passwords or codes
            Log.out("request data", map.keySet().toString());
            return buf.toString();
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch exists only
            // because the checked exception must be handled; it is rethrown unchecked with the
            // cause attached.
            throw new RuntimeException(new StringBuilder().append("Encoding not supported: ").append("UTF-8").toString(), e);
        }
    }

    /**
     * The encoder that every String-returning builder here ends with. Keys are appended without
     * escaping, which works because all keys in this class are plain ASCII letters and digits.
     * Pairs come out in HashMap iteration order, not in the order of the put calls, so the
     * result's ordering must not be relied on.
     */
    private static String encodeParameters(Map<String, Object> map) {
        // No builder here passes null, so in practice the result is a string, possibly empty. For
        // example, getQuestionDetails(-1L, -1L) puts nothing and yields "".
        if (map == null) return null;
        StringBuilder buf = new StringBuilder();
        for (Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Object> entry = it.next();
            // String.valueOf(Object) renders each value before it is encoded. A null becomes
            // "null", Integer 3 becomes "3", Long 12 becomes "12" and Boolean true becomes "true",
            // so the numeric and boolean arguments of later builders arrive as decimal or
            // true/false text.
            buf.append(entry.getKey()).append('=').append(UrlEncodingHelper.encode(String.valueOf(entry.getValue()), null));
            if (it.hasNext()) {
                buf.append('&');
            }
        }
        // only the parameter names are logged, values may hold passwords or codes
        Log.out("request data", map.keySet().toString());
        return buf.toString();
    }

    /**
     * 更新token
     */
    public static HashMap<String, String> updateUser(String token) {
        // The map is returned unencoded; a null token is stored as a null value, which HashMap
        // allows.
        HashMap params = new HashMap();
        params.put("token", token);
        return params;
    }

    /**
     * 申请服务
     *
     * @param title      標題
     * @param comment    描述
     * @param serviceKey 類型ID
     * @param orderNo    預約單號
     * @param candidate  聯系人
     */
    public static HashMap<String, String> apply(String title, String comment, String serviceKey, String orderNo, String candidate) {
        HashMap params = new HashMap();
        params.put("title", title);
        params.put("comment", comment);
        // TextUtils.isEmpty is true for both null and "", so serviceKey and orderNo are added
        // together only when serviceKey has text. orderNo itself is not checked, so it can be null
        // in the map while serviceKey is set. For example, serviceKey "" with orderNo "A1" sends
        // neither.
        if (!TextUtils.isEmpty(serviceKey)) {
            params.put("serviceKey", serviceKey);
            params.put("orderNo", orderNo);
        }
        params.put("candidate", candidate);
        return params;
    }

    /**
     * 上传特授人数据
     */
    public static HashMap<String, String> directivePhone(String comment, String candidate) {
        // Both values go in unchecked, so null arguments stay as null map values.
        HashMap params = new HashMap();
        params.put("comment", comment);
        params.put("candidate", candidate);
        return params;
    }

    /**
     * 上傳 服务预约
     */
    public static HashMap<String, String> servicePhone(
            String proprietorId,
            String proprietorName,
            String mobile,
            String location,
            String serviceSource,
            String serviceType,
            String handingDate,
            String serviceTime,
            String content) {
        HashMap params = new HashMap();
        params.put("proprietorName", proprietorName);
        params.put("mobile", mobile);
        params.put("location", location);
        params.put("serviceSource", serviceSource);
        params.put("serviceType", serviceType);
        params.put("handingDate", handingDate);
        params.put("serviceTime", serviceTime);
        params.put("content", content);
        // proprietorId is the only optional key here. When it is null or empty it is left out
        // rather than sent blank, so the map holds eight entries instead of nine.
        if (!TextUtils.isEmpty(proprietorId))
            params.put("proprietorId", proprietorId);
        return params;
    }

    /**
     * 待受理工单列表
     */
    public static String workflowTasks() {
        // Takes no input; its single pair carries the constant "1" under claim.
        HashMap params = new HashMap();
        params.put("claim", "1");
        return encodeParameters(params);
    }

    /**
     * @param pageNum  页数
     * @param pageSize 每页数量
     * @param uid      用户ID
     * @param vids     版本ID
     */
    public static String notices(String pageNum, String pageSize, String uid, String vids) {
        // All four values are sent as given; a null argument is encoded as the text "null".
        HashMap params = new HashMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("uid", uid);
        params.put("vids", vids);
        return encodeParameters(params);
    }

    /**
     * 登陆
     */
    public static String login(String phone, String password) {
        HashMap params = new HashMap();
        params.put("phone", phone);
        params.put("password", password);
        // The result contains the password in encoded form. Callers receive it as the request body
        // string.
        return encodeParameters(params);
    }

    /**
     * 修改密码
     */
    public static String profile(String oldPassword, String password) {
        HashMap params = new HashMap();
        // The new password goes under the key password here, while findPassword sends it under
        // newPassword.
        params.put("oldPassword", oldPassword);
        params.put("password", password);
        return encodeParameters(params);
    }

    /**
     * 发送验证码
     */
    public static String sendCaptcha(String phone, String staffIdCard) {
        HashMap params = new HashMap();
        params.put("phone", phone);
        params.put("staffIdCard", staffIdCard);
        // The type pair is fixed at "1" and is added to the caller's two values.
        params.put("type", "1");
        return encodeParameters(params);
    }

    /**
     * 重置密码
     */
    public static String findPassword(String oldPassword, String newPassword) {
        HashMap params = new HashMap();
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        // Sends both passwords exactly as passed, under oldPassword and newPassword.
        return encodeParameters(params);
    }

    /**
     * 我的网校 课程
     */
    public static String myHomeClass(String pageNum, String pageSize) {
        HashMap params = new HashMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Paging values are Strings here, so the caller formats page numbers itself.
        return encodeParameters(params);
    }

    /**
     * 培训
     *
     * @param pageNum  页数
     * @param pageSize 每页数量
     */
    public static String myTopListClass(String pageNum, String pageSize, String practiceId) {
        HashMap params = new HashMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Adds practiceId to the same paging pair that myHomeClass sends.
        params.put("practiceId", practiceId);
        return encodeParameters(params);
    }

    /**
     * 报名列表（课件列表）
     */
    public static String chapterList(String baseSignUpId, String packageId) {
        HashMap params = new HashMap();
        params.put("baseSignUpId", baseSignUpId);
        params.put("packageId", packageId);
        // Both ids are passed through as Strings, with no default for empty values.
        return encodeParameters(params);
    }

    /**
     * 我的网校 课程 （课件）详情
     */
    public static String getPracticeDetails(String baseSignUpId, String practiceId) {
        HashMap params = new HashMap();
        params.put("baseSignUpId", baseSignUpId);//报名id
        params.put("practiceId", practiceId);//课件id
        return encodeParameters(params);
    }

    /**
     * 保存答案
     */
    public static String savePracticeSubject(String practiceRecordId, int subjectBankId, int subjectId, String staffAnswers) {
        HashMap params = new HashMap();
        params.put("practiceRecordId", practiceRecordId);
        // The two int ids are autoboxed to Integer and rendered as decimal text by
        // encodeParameters. For example, subjectBankId 42 is sent as "42".
        params.put("subjectBankId", subjectBankId);
        params.put("staffAnswers", staffAnswers);
        params.put("subjectId", subjectId);
        return encodeParameters(params);
    }

    /**
     * 培训 科目 提交
     */
    public static String savePractice(String practiceRecordId) {
        HashMap params = new HashMap();
        // The body is a single pair holding the record id.
        params.put("practiceRecordId", practiceRecordId);
        return encodeParameters(params);
    }

    /**
     * 我的网校 课程（课件）拍照列表
     */
    public static String getTrainPic(String baseSignUpId, String packageId, String pageNum, String pageSize) {
        HashMap params = new HashMap();
        params.put("baseSignUpId", baseSignUpId);
        params.put("packageId", packageId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Combines the two ids with paging; none of the four values has a fallback.
        return encodeParameters(params);
    }

    /**
     * 进度保存
     */
    public static String saveProcess(String baseSignUpId, String chapterId, String process, String totalProcess) {
        HashMap params = new HashMap();
        params.put("baseSignUpId", baseSignUpId);//报名id
        params.put("chapterId", chapterId);//课件id
        params.put("process", process);//进度
        params.put("totalProcess", totalProcess);//总时长
        // All four values are Strings, unlike saveProcessV3, which takes ints.
        return encodeParameters(params);
    }

    /**
     * 结束学习
     */
    public static String endProcess(String baseSignUpId, String process, String chapterId) {
        HashMap params = new HashMap();
        params.put("baseSignUpId", baseSignUpId);//报名id
        params.put("chapterId", chapterId);//课件id
        // The body has exactly two pairs, baseSignUpId and chapterId.
        return encodeParameters(params);
    }

    /**
     * 是否需要拍照
     */
    public static String isNeedPhoto(String baseSignUpId, String chapterId) {
        HashMap params = new HashMap();
        params.put("baseSignUpId", baseSignUpId);
        params.put("chapterId", chapterId);
        // Same two keys as endProcess; for equal arguments the two builders produce the same
        // string.
        return encodeParameters(params);
    }

    /**
     * 上传图片
     */
    public static HashMap<String, String> uploadPic(String baseSignUpId, String chapterId, String picId, String type) {
        HashMap params = new HashMap();
        params.put("baseSignUpId", baseSignUpId);
        params.put("chapterId", chapterId);
        // picId is omitted when null or empty, while type is put even when null. The map is
        // returned unencoded for the caller to send.
        if (!TextUtils.isEmpty(picId))
            params.put("picId", picId);
        params.put("type", type);
        return params;
    }

    /**
     * 保存用户头像
     */
    public static HashMap<String, String> updateUserPicFile(String file) {
        HashMap params = new HashMap();
        // The map holds whatever string is passed under file.
        params.put("file", file);
        return params;
    }

    /**
     * 保存用户头像
     */
    public static HashMap<String, String> checkStaffPic(String photo) {
        HashMap params = new HashMap();
        // This overload returns the photo string in a map; the no-argument overload of the same
        // name instead returns an encoded string built from baseStaffId.
        params.put("photo", photo);
        return params;
    }

    /**
     * 保存考试图片
     */
    public static String saveExamPic(String baseSignUpId, String chatper2paperId, String picId, String simmark) {
        HashMap params = new HashMap();
        params.put("baseSignUpId", baseSignUpId);
        // The key is spelled chatper2paperId and is sent exactly as written.
        params.put("chatper2paperId", chatper2paperId);
        params.put("picId", picId);
        params.put("simmark", simmark);
        return encodeParameters(params);
    }

    /**
     * 最新版本
     */
    public static String queryLastVersion() {
        HashMap params = new HashMap();
        // Takes no input; phoneType is fixed at "1".
        params.put("phoneType", "1");
        return encodeParameters(params);
    }

    /**
     * 专业知识列表
     */
    public static String getKnowledgeList(String pageNum, String pageSize, String firstTypeId, String secondTypeId, String searchContent) {
        HashMap params = new HashMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Empty type ids fall back to "0", while searchContent is always put and becomes "null"
        // when null. For example, firstTypeId null with secondTypeId "12" sends firstTypeId=0 and
        // secondTypeId=12.
        if (!TextUtils.isEmpty(firstTypeId)) {
            params.put("firstTypeId", firstTypeId);
        } else {
            params.put("firstTypeId", "0");
        }
        if (!TextUtils.isEmpty(secondTypeId)) {
            params.put("secondTypeId", secondTypeId);
        } else {
            params.put("secondTypeId", "0");
        }
        params.put("searchContent", searchContent);
        return encodeParameters(params);
    }

    /**
     * 专业知识列表
     *
     * @param firstTypeId    一级专业code
     * @param secondTypeId   二级专业code
     * @param thirdTypeId    三级专业code
     * @param searchContent  关键字
     * @param deptId         部门code
     */
    public static String getKnowledgeList(String pageNum, String pageSize, String firstTypeId, String secondTypeId,
                                          String thirdTypeId, String searchContent, String deptId) {
        HashMap params = new HashMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(firstTypeId)) {
            params.put("firstTypeId", firstTypeId);
        } else {
            params.put("firstTypeId", "0");
        }
        if (!TextUtils.isEmpty(secondTypeId)) {
            params.put("secondTypeId", secondTypeId);
        } else {
            params.put("secondTypeId", "0");
        }
        // Extends the "0" fallback of the five-argument overload to deptId and thirdTypeId, so all
        // four filter keys are present in every result.
        if (!TextUtils.isEmpty(deptId)) {
            params.put("deptId", deptId);
        } else {
            params.put("deptId", "0");
        }
        if (!TextUtils.isEmpty(thirdTypeId)) {
            params.put("thirdTypeId", thirdTypeId);
        } else {
            params.put("thirdTypeId", "0");
        }
        params.put("searchContent", searchContent);
        return encodeParameters(params);
    }

    /**
     * 首页
     */
    public static String typeCode(String typeCode) {
        HashMap params = new HashMap();
        // The body is a single typeCode pair; a null typeCode is sent as "null".
        params.put("typeCode", typeCode);
        return encodeParameters(params);
    }

    public static String typeCode(String typeCode, int deptId) {
        HashMap params = new HashMap();
        params.put("typeCode", typeCode);
        // The int deptId is turned into text with + "", so 0 becomes "0".
        params.put("deptId", deptId + "");
        return encodeParameters(params);
    }

    public static String typeCode(String typeCode, String practiceExamType, String deptId) {
        HashMap params = new HashMap();
        params.put("typeCode", typeCode);
        params.put("practiceExamType", practiceExamType);
        // Unlike the int overload, deptId is put as given, so null or "" is not replaced.
        params.put("deptId", deptId);
        return encodeParameters(params);
    }

    /**
     * 课程学习中 查询课程是否有考试
     */
    public static String checkExam(String practiceId) {
        HashMap params = new HashMap();
        // The body is a single practiceId pair.
        params.put("practiceId", practiceId);
        return encodeParameters(params);
    }

    /**
     * 考试列表接口
     */
    public static String getExamList(String pageNum,
                                     String pageSize,
                                     String examinationType,
                                     String practiceFirstTypeId,
                                     String practiceSecondTypeId,
                                     String practiceThirdypeId,
                                     String deptId, String searchContent) {
        HashMap params = new HashMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // examinationType is put unchanged, while the four category and department filters fall
        // back to "0".
        params.put("examinationType", examinationType);//考试类型
        if (!TextUtils.isEmpty(practiceFirstTypeId)) {//一级专业code
            params.put("practiceFirstTypeId", practiceFirstTypeId);
        } else {
            params.put("practiceFirstTypeId", "0");
        }
        if (TextUtils.isEmpty(practiceSecondTypeId)) {//二级专业code
            params.put("practiceSecondTypeId", "0");
        } else {
            params.put("practiceSecondTypeId", practiceSecondTypeId);
        }
        if (TextUtils.isEmpty(practiceThirdypeId)) {//三级专业code
            params.put("practiceThirdypeId", "0");
        } else {
            params.put("practiceThirdypeId", practiceThirdypeId);
        }
        if (TextUtils.isEmpty(deptId)) {//科室code
            params.put("deptId", "0");
        } else {
            params.put("deptId", deptId);
        }
        // searchContent is left out when empty, unlike getKnowledgeList, which always sends it.
        // The map therefore has seven or eight entries.
        if (!TextUtils.isEmpty(searchContent)) {
            params.put("searchContent", searchContent);
        }
        return encodeParameters(params);
    }

    public static String getPracticeList(
            String pageNum,
            String pageSize,
            String practiceFirstTypeId,
            String practiceSecondTypeId,
            String practiceThirdypeId,
            String practiceSubType,
            String deptId,
            String searchContent) {
        // Passing answerType 0 makes the nine-argument overload skip the answerType key, because
        // it adds that key only for values above 0.
        return getPracticeList(pageNum, pageSize, practiceFirstTypeId, practiceSecondTypeId, practiceThirdypeId, practiceSubType, deptId, searchContent, 0);
    }

    /**
     * 课件列表接口
     */
    public static String getPracticeList(
            String pageNum,
            String pageSize,
            String practiceFirstTypeId,
            String practiceSecondTypeId,
            String practiceThirdypeId,
            String practiceSubType,
            String deptId,
            String searchContent,
            int answerType) {
        HashMap params = new HashMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        if (TextUtils.isEmpty(practiceSecondTypeId)) {//二级专业code
            params.put("practiceSecondTypeId", "0");
        } else {
            params.put("practiceSecondTypeId", practiceSecondTypeId);
        }

        if (TextUtils.isEmpty(practiceFirstTypeId)) {//一级专业code
            params.put("practiceFirstTypeId", "0");
        } else {
            params.put("practiceFirstTypeId", practiceFirstTypeId);
        }

        if (TextUtils.isEmpty(practiceThirdypeId)) {//三级专业code
            params.put("practiceThirdypeId", "0");
        } else {
            params.put("practiceThirdypeId", practiceThirdypeId);
        }

        if (TextUtils.isEmpty(deptId)) {//科室code
            params.put("deptId", "0");
        } else {
            params.put("deptId", deptId);
        }
        if (!TextUtils.isEmpty(searchContent)) {
            params.put("searchContent", searchContent);
        }
        // Only a positive answerType is sent, autoboxed to Integer. For example, 2 is rendered as
        // "2", while 0 or a negative value adds nothing.
        if (answerType > 0) {
            params.put("answerType", answerType);
        }
        // practiceSubType has no emptiness check and is put even when null.
        params.put("practiceSubType", practiceSubType);//课程类型
        return encodeParameters(params);
    }

    /**
     * 网络课程列表
     */
    public static String courseList(String pageNum,
                                    String pageSize,
                                    String courseFirstTypeId,
                                    String courseSecondTypeId,
                                    String searchContent) {
        HashMap params = new HashMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Same "0" fallback as the other list builders, applied to the two course category levels;
        // searchContent is dropped when empty.
        if (TextUtils.isEmpty(courseFirstTypeId)) {//课程一级分类
            params.put("courseFirstTypeId", "0");
        } else {
            params.put("courseFirstTypeId", courseFirstTypeId);
        }
        if (TextUtils.isEmpty(courseSecondTypeId)) {//课程二级分类
            params.put("courseSecondTypeId", "0");
        } else {
            params.put("courseSecondTypeId", courseSecondTypeId);
        }
        if (!TextUtils.isEmpty(searchContent)) {
            params.put("searchContent", searchContent);
        }
        return encodeParameters(params);
    }

    /**
     * 网络课程列表
     *
     * @param courseFirstTypeId  课程一级分类
     * @param courseSecondTypeId 课程二级分类
     * @param courseThirdTypeId  课程三级分类
     * @param courseType         课程等级分类
     * @param deptId             科室code
     * @param searchContent      关键字
     */
    public static String courseList(String pageNum, String pageSize, String courseFirstTypeId,
                                    String courseSecondTypeId, String courseThirdTypeId,
                                    String courseType, String searchContent, String deptId) {
        // The signature takes searchContent before deptId, so callers must keep that order. Five
        // of the filter keys fall back to "0".
        HashMap params = new HashMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        if (TextUtils.isEmpty(courseFirstTypeId)) {//课程一级分类
            params.put("courseFirstTypeId", "0");
        } else {
            params.put("courseFirstTypeId", courseFirstTypeId);
        }
        if (TextUtils.isEmpty(courseSecondTypeId)) {//课程二级分类
            params.put("courseSecondTypeId", "0");
        } else {
            params.put("courseSecondTypeId", courseSecondTypeId);
        }
        if (TextUtils.isEmpty(courseThirdTypeId)) {//课程三级分类
            params.put("courseThirdTypeId", "0");
        } else {
            params.put("courseThirdTypeId", courseThirdTypeId);
        }
        if (TextUtils.isEmpty(courseType)) {//课程等级分类
            params.put("courseType", "0");
        } else {
            params.put("courseType", courseType);
        }
        if (TextUtils.isEmpty(deptId)) {//科室code
            params.put("deptId", "0");
        } else {
            params.put("deptId", deptId);
        }
        if (!TextUtils.isEmpty(searchContent)) {
            params.put("searchContent", searchContent);
        }
        return encodeParameters(params);
    }

    /**
     * 知识详情
     */
    public static String getKnowledgeDetails(String knowledgeId) {
        HashMap params = new HashMap();
        // The body is a single knowledgeId pair.
        params.put("knowledgeId", knowledgeId);
        return encodeParameters(params);
    }

    /**
     * 名师详情
     */
    public static String getTeacherDetails(String teacherId) {
        HashMap params = new HashMap();
        // The body is a single teacherId pair.
        params.put("teacherId", teacherId);
        return encodeParameters(params);
    }

    /**
     * 网络课程老师学习中记录
     */
    public static String getTeacherCourseList(String pageNum, String pageSize, String teacherId) {
        HashMap params = new HashMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // teacherId is put without a fallback, alongside the paging values.
        params.put("teacherId", teacherId);
        return encodeParameters(params);
    }

    /**
     * 课程记录
     */
    public static String getPracticeRecord(String pageNum, String pageSize, String practiceSubType) {
        HashMap params = new HashMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // practiceSubType is put as given, even when null.
        params.put("practiceSubType", practiceSubType);
        return encodeParameters(params);
    }

    /**
     * 考试记录
     */
    public static String getExamRecord(String pageNum, String pageSize, String examinationType) {
        HashMap params = new HashMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // examinationType is put as given, alongside the paging values.
        params.put("examinationType", examinationType);
        return encodeParameters(params);
    }

    /**
     * 错题列表
     *
     * @param commonType 查询类型 ：区分考试 和 课件 通过param : 1是课件，2是考试
     */
    public static String getMistakesList(String pageNum, String pageSize, String commonType) {
        HashMap params = new HashMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // commonType is passed through unchanged; the javadoc lists 1 and 2 as its values.
        params.put("commonType", commonType);
        return encodeParameters(params);
    }

    /**
     * 错题列表
     *
     * @param courseFirstTypeId  一级专业code
     * @param courseSecondTypeId 二级专业code
     * @param courseThirdTypeId  三级专业code
     * @param deptId             科室code
     * @param searchContent      关键词search
     */
    public static String getMistakesList(String pageNum, String pageSize, String courseFirstTypeId, String courseSecondTypeId,
                                         String courseThirdTypeId, String deptId, String searchContent) {
        HashMap params = new HashMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // courseFirstTypeId is put as given with no "0" fallback, unlike the other three filters
        // in this overload, so a null argument is sent as "null".
        params.put("courseFirstTypeId", courseFirstTypeId);
        if (TextUtils.isEmpty(courseSecondTypeId)) {//课程二级分类
            params.put("courseSecondTypeId", "0");
        } else {
            params.put("courseSecondTypeId", courseSecondTypeId);
        }
        if (TextUtils.isEmpty(courseThirdTypeId)) {//课程三级分类
            params.put("courseThirdTypeId", "0");
        } else {
            params.put("courseThirdTypeId", courseThirdTypeId);
        }
        if (TextUtils.isEmpty(deptId)) {//科室code
            params.put("deptId", "0");
        } else {
            params.put("deptId", deptId);
        }
        if (!TextUtils.isEmpty(searchContent)) {
            params.put("searchContent", searchContent);
        }
        return encodeParameters(params);
    }

    /**
     * 错题详情
     */
    public static String getMistakesDetails(String practiceRecordId) {
        HashMap params = new HashMap();
        // The body is a single practiceRecordId pair.
        params.put("practiceRecordId", practiceRecordId);
        return encodeParameters(params);
    }

    /**
     * 证书详情
     */
    public static String getCertificateDetails(String certificateId) {
        HashMap params = new HashMap();
        // The body is a single certificateId pair.
        params.put("certificateId", certificateId);
        return encodeParameters(params);
    }

    /**
     * 忘记密码
     */
    public static String forgetPassword(String phone, String newPassword, String staffIdCard, String verificationCode) {
        HashMap params = new HashMap();
        // All four values go in unchecked, including the verification code and the new password.
        params.put("phone", phone);
        params.put("newPassword", newPassword);
        params.put("staffIdCard", staffIdCard);
        params.put("verificationCode", verificationCode);
        return encodeParameters(params);
    }

    /**
     * 广播列表
     *
     * @param noticeType 1-行政通知、2-公司通知
     */
    public static String getNoticeList(String noticeType, String pageNum, String pageSize) {
        HashMap params = new HashMap();
        // noticeType is passed through unchanged; the javadoc lists its values.
        params.put("noticeType", noticeType);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return encodeParameters(params);
    }

    /**
     * 删除广播列表
     */
    public static String deleteNotice(String noticeId) {
        HashMap params = new HashMap();
        // The notice id goes under noticeId, while subdeleteNotice uses subscribeNoticeId.
        params.put("noticeId", noticeId);
        return encodeParameters(params);
    }

    /**
     * 删除已读广播列表
     */
    public static String subdeleteNotice(String subscribeNoticeId) {
        HashMap params = new HashMap();
        // The body is a single subscribeNoticeId pair.
        params.put("subscribeNoticeId", subscribeNoticeId);
        return encodeParameters(params);
    }

    /**
     * 查阅广播
     */
    public static String getNoticeDetails(String noticeId) {
        HashMap params = new HashMap();
        // Same body as deleteNotice for the same id.
        params.put("noticeId", noticeId);
        return encodeParameters(params);
    }

    /**
     * 直播列表
     */
    public static String getWeekVideoInfo(String pageNum, String pageSize, String content, String particularYear) {
        HashMap params = new HashMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // content is always put, while particularYear is added only when it has text.
        params.put("content", content);
        if (!TextUtils.isEmpty(particularYear))
            params.put("particularYear", particularYear);
        return encodeParameters(params);
    }

    /**
     * 知情告知列表
     */
    public static String getDirectNewsHomePage(String deptId) {
        HashMap params = new HashMap();
        // An empty deptId is stored as Integer 0 rather than the String "0". After String.valueOf
        // both render as "0", so the encoded result is the same either way. The map holds exactly
        // one entry.
        if (TextUtils.isEmpty(deptId))
            params.put("deptId", 0);
        else
            params.put("deptId", deptId);
        return encodeParameters(params);
    }

    /**
     * 知情告知列表
     *
     * @param categoryId 1-普通手术、2-特殊手术
     * @param deptId     科室id，获取时默认为0
     */
    public static String getDirectNewsList(String pageNum, String pageSize, String categoryId, String deptId, String content) {
        HashMap params = new HashMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("categoryId", categoryId);
        // deptId falls back to Integer 0, as in getDirectNewsHomePage, while content is added only
        // when non-empty.
        if (TextUtils.isEmpty(deptId))
            params.put("deptId", 0);
        else
            params.put("deptId", deptId);
        if (!TextUtils.isEmpty(content)) {
            params.put("content", content);
        }
        return encodeParameters(params);
    }

    /**
     * @param courseType   课件分类
     * @param courseStatus 课件状态 默认：0全部、1课程报名、2培训认证、3已学习
     */
    public static String getTrainList(String pageNum, String pageSize, String courseType, String courseStatus) {
        HashMap params = new HashMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // courseType and courseStatus are put unchanged, with no default when empty.
        params.put("courseType", courseType);
        params.put("courseStatus", courseStatus);
        return encodeParameters(params);
    }

    /**
     * @param id 科室id，默认：0
     */
    public static String getTeacherList(String pageNum, String pageSize, String courseFirstTypeId, String courseSecondTypeId, String courseThirdTypeId,
                                        String searchContent, String id) {
        HashMap params = new HashMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        if (TextUtils.isEmpty(courseFirstTypeId)) {//课程一级分类
            params.put("courseFirstTypeId", "0");
        } else {
            params.put("courseFirstTypeId", courseFirstTypeId);
        }
        if (TextUtils.isEmpty(courseSecondTypeId)) {//课程二级分类
            params.put("courseSecondTypeId", "0");
        } else {
            params.put("courseSecondTypeId", courseSecondTypeId);
        }
        if (TextUtils.isEmpty(courseThirdTypeId)) {//课程三级分类
            params.put("courseThirdTypeId", "0");
        } else {
            params.put("courseThirdTypeId", courseThirdTypeId);
        }
        if (!TextUtils.isEmpty(searchContent)) {
            params.put("searchContent", searchContent);
        }
        // The id argument is sent under the key deptId and falls back to "0"; searchContent is
        // dropped when empty.
        if (TextUtils.isEmpty(id)) {//科室code
            params.put("deptId", "0");
        } else {
            params.put("deptId", id);
        }
        return encodeParameters(params);
    }

    /**
     * 周视频列表
     */
    public static String getWeekList(String pageNum, String pageSize, String search) {
        HashMap params = new HashMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // The search argument is sent under the key searchContent, and only when it has text.
        if (!TextUtils.isEmpty(search)) {
            params.put("searchContent", search);
        }
        return encodeParameters(params);
    }

    /**
     * 添加订阅   type：1通知，2知情，3周直播
     */
    public static String addSubscribe(String id) {
        HashMap params = new HashMap();
        params.put("keyId", id);
        // type is fixed at Integer 1, so this builder only ever produces that subscription type.
        params.put("type", 1);
        return encodeParameters(params);
    }

    /**
     * 取消订阅
     */
    public static String cancelSubscribe(String id) {
        HashMap params = new HashMap();
        // The id argument is sent under subscribeId.
        params.put("subscribeId", id);
        return encodeParameters(params);
    }

    /**
     * 查阅知情告知内容信息
     */
    public static String getDirectNewsDetails(String id) {
        HashMap params = new HashMap();
        // The id argument is sent under directId.
        params.put("directId", id);
        return encodeParameters(params);
    }

    /**
     * 查阅行业资讯
     *
     * @param id 行业资讯id
     *           industryNewsId
     */
    public static String getNewsDetails(String id) {
        HashMap params = new HashMap();
        // The id argument is sent under industryNewsId.
        params.put("industryNewsId", id);
        return encodeParameters(params);
    }

    /**
     * 添加收藏  type：1课件收藏，2直播收藏，3资讯收藏
     */
    public static String addCollect(String id, String type) {
        HashMap params = new HashMap();
        params.put("keyId", id);
        // Unlike addSubscribe, type comes from the caller as a String.
        params.put("type", type);
        return encodeParameters(params);
    }

    /**
     * 取消收藏
     *
     * @param id 收藏时返回
     */
    public static String cancelCollect(String id) {
        HashMap params = new HashMap();
        // The id argument is sent under collectId.
        params.put("collectId", id);
        return encodeParameters(params);
    }

    /**
     * 课件DIY
     */
    public static String addDiy(String packageId) {
        HashMap params = new HashMap();
        // addDiy and cancelDiy build identical bodies for the same packageId, so nothing in the
        // string tells the two requests apart.
        params.put("packageId", packageId);
        return encodeParameters(params);
    }

    /**
     * 取消课件diy
     */
    public static String cancelDiy(String packageId) {
        HashMap params = new HashMap();
        // Same single packageId pair as addDiy.
        params.put("packageId", packageId);
        return encodeParameters(params);
    }

    /**
     * 科室手术列表
     */
    public static String getDeptList(String type) {
        HashMap params = new HashMap();
        params.put("type", type);//是否查手术 1-是  2-否
        return encodeParameters(params);
    }

    /**
     * 查阅新建健委规则介绍
     */
    public static String getRuleDetails(String guideId) {
        HashMap params = new HashMap();
        // The body is a single guideId pair.
        params.put("guideId", guideId);
        return encodeParameters(params);
    }

    /**
     * 查询意见箱详情
     */
    public static String getMailboxDetails(String mailboxId) {
        HashMap params = new HashMap();
        // The body is a single mailboxId pair.
        params.put("mailboxId", mailboxId);
        return encodeParameters(params);
    }


    /**
     * 发表意见信箱
     */
    public static String addMailbox(String mailboxTitle, String mailboxContent, String mailboxPicIds) {
        HashMap params = new HashMap();
        params.put("mailboxTitle", mailboxTitle);
        params.put("mailboxContent", mailboxContent);
        // The picture ids are one string, passed through without splitting or checking.
        params.put("mailboxPicIds", mailboxPicIds);
        return encodeParameters(params);
    }

    /**
     * 保存用户头像
     */
    public static String uploadPicFile(String startBaseRequest) {
        HashMap params = new HashMap();
        // The body is a single pair holding the given string.
        params.put("startBaseRequest", startBaseRequest);
        return encodeParameters(params);
    }


    //轻学院V3
    public static HashMap<String, String> attestationV3(String name, String idCard) {
        HashMap params = new HashMap();
        params.put("staffIdCard", idCard);
        params.put("staffName", name);
        // This is the only builder in the class that checks AppSet.trainAuthBean for null; without
        // it, baseStaffId is simply left out. The id goes through String.valueOf so the map stays
        // all Strings.
        if (AppSet.trainAuthBean != null) {
            params.put("baseStaffId", String.valueOf(AppSet.trainAuthBean.baseStaffId));
        }
        return params;
    }

    /**
     * 课程列表
     *
     * @param chanel   渠道编号，默认参数
     */
    public static String courseListV3(String pageNum, String pageSize, int chanel) {
        HashMap params = new HashMap();
        params.put("pageNum", pageNum);
        params.put("chanel", chanel);
        params.put("pageSize", pageSize);
        // AppSet.trainAuthBean must be non-null here, or the field access throws
        // NullPointerException. Its baseStaffId is put as is and rendered to text by
        // encodeParameters. The same precondition holds for every builder below that reads it.
        params.put("baseStaffId", AppSet.trainAuthBean.baseStaffId);
        return encodeParameters(params);
    }

    /**
     * 课件列表
     *
     * @param chanel   渠道编号，默认参数
     */
    public static String getPracticeListV3(String pageNum, String pageSize, int chanel) {
        HashMap params = new HashMap();
        // chanel is autoboxed from int; for example, 3 is rendered as "3".
        params.put("chanel", chanel);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("baseStaffId", AppSet.trainAuthBean.baseStaffId);
        return encodeParameters(params);
    }

    /**
     * 报名列表（课件列表）
     *
     * @param baseSignUpId 报名id
     * @param packageId    课程id
     */
    public static String chapterListV3(int baseSignUpId, int packageId) {
        HashMap params = new HashMap();
        // Both ids are ints here, while chapterList takes them as Strings; both render to the same
        // decimal text.
        params.put("packageId", packageId);
        params.put("baseSignUpId", baseSignUpId);
        params.put("baseStaffId", AppSet.trainAuthBean.baseStaffId);
        return encodeParameters(params);
    }

    /**
     * 进度保存
     */
    public static String saveProcessV3(int baseSignUpId, int chapterId, int process, int totalProcess) {
        HashMap params = new HashMap();
        // All four values are ints, so process and totalProcess are sent as whole numbers.
        params.put("chapterId", chapterId);
        params.put("process", process);
        params.put("totalProcess", totalProcess);
        params.put("baseSignUpId", baseSignUpId);
        params.put("baseStaffId", AppSet.trainAuthBean.baseStaffId);
        return encodeParameters(params);
    }

    /**
     * 是否需要拍照
     */
    public static String isNeedPhotoV3(int baseSignUpId, int chapterId, int chanel) {
        HashMap params = new HashMap();
        // Sends chanel and baseStaffId in addition to the two keys that isNeedPhoto sends.
        params.put("chanel", chanel);
        params.put("baseSignUpId", baseSignUpId);
        params.put("chapterId", chapterId);
        params.put("baseStaffId", AppSet.trainAuthBean.baseStaffId);
        return encodeParameters(params);
    }

    /**
     * 上传图片
     */
    public static HashMap<String, String> uploadPicV3(int baseSignUpId, int chapterId, String picId, String type) {
        HashMap params = new HashMap();
        // The ints are converted to Strings before being put, because the map is returned typed as
        // HashMap<String, String>. picId is omitted when null or empty, as in uploadPic.
        params.put("baseSignUpId", String.valueOf(baseSignUpId));
        params.put("chapterId", String.valueOf(chapterId));
        if (!TextUtils.isEmpty(picId))
            params.put("picId", picId);
        params.put("type", type);
        params.put("baseStaffId", String.valueOf(AppSet.trainAuthBean.baseStaffId));
        return params;
    }

    /**
     * 获取照片 照片显示
     */
    public static String getPicV3(int baseSignUpId, int chapterId, int chanel) {
        HashMap params = new HashMap();
        // getPicV3 and confirmPhotoV3 put the same four keys, so equal arguments give equal
        // strings.
        params.put("chanel", chanel);
        params.put("baseSignUpId", baseSignUpId);
        params.put("chapterId", chapterId);
        params.put("baseStaffId", AppSet.trainAuthBean.baseStaffId);
        return encodeParameters(params);
    }

    /**
     * 照片确认
     */
    public static String confirmPhotoV3(int baseSignUpId, int chapterId, int chanel) {
        HashMap params = new HashMap();
        // Same key set as getPicV3.
        params.put("chanel", chanel);
        params.put("baseSignUpId", baseSignUpId);
        params.put("chapterId", chapterId);
        params.put("baseStaffId", AppSet.trainAuthBean.baseStaffId);
        return encodeParameters(params);
    }

    /**
     * @param pageNum  页数
     * @param pageSize 每页数量
     * @param chanel   渠道编号
     */
    public static String getTrainListV3(String pageNum, String pageSize, int chanel) {
        HashMap params = new HashMap();
        // Three caller values plus baseStaffId from AppSet.trainAuthBean.
        params.put("chanel", chanel);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("baseStaffId", AppSet.trainAuthBean.baseStaffId);
        return encodeParameters(params);
    }

    /**
     * 我的网校 课程（课件）拍照列表
     *
     * @param baseSignUpId 报名id
     */
    public static String getTrainPicV3(String pageNum, String pageSize, String baseSignUpId) {
        HashMap params = new HashMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // baseSignUpId is a String here, while most V3 builders take it as an int.
        params.put("baseSignUpId", baseSignUpId);
        params.put("baseStaffId", AppSet.trainAuthBean.baseStaffId);
        return encodeParameters(params);
    }

    /**
     * 课程记录
     */
    public static String getPracticeRecordV3(String pageNum, String pageSize, int chanel) {
        HashMap params = new HashMap();
        // Same paging and chanel layout as getTrainListV3.
        params.put("chanel", chanel);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("baseStaffId", AppSet.trainAuthBean.baseStaffId);
        return encodeParameters(params);
    }

    /**
     * 报名列表
     */
    public static String getSignUpListV3(String pageNum, String pageSize, int chanel) {
        HashMap params = new HashMap();
        // Same four keys as getPracticeRecordV3.
        params.put("chanel", chanel);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("baseStaffId", AppSet.trainAuthBean.baseStaffId);
        return encodeParameters(params);
    }

    /**
     * 报名信息详情
     */
    public static String getSignUpDetailsV3(int baseSignUpId) {
        HashMap params = new HashMap();
        // Sends one caller id together with baseStaffId.
        params.put("baseSignUpId", baseSignUpId);
        params.put("baseStaffId", AppSet.trainAuthBean.baseStaffId);
        return encodeParameters(params);
    }

    /**
     * 修改学历
     */
    public static HashMap<String, String> editSignUpInfoV3(int baseSignUpId, String staffEducation) {
        HashMap params = new HashMap();
        // Reads nothing from AppSet, so it works whether or not trainAuthBean is set. The int id
        // is converted so that the map holds only Strings.
        params.put("baseSignUpId", String.valueOf(baseSignUpId));
        params.put("staffEducation", staffEducation);
        return params;
    }

    /**
     * 学历列表
     */
    public static String getEducationListV3() {
        HashMap params = new HashMap();
        // The only value sent is baseStaffId.
        params.put("baseStaffId", AppSet.trainAuthBean.baseStaffId);
        return encodeParameters(params);
    }

    /**
     * 课程详情
     */
    public static String getPracticeDetailsV3(String baseSignUpId, String practiceId, int chanel) {
        HashMap params = new HashMap();
        // Mixes String ids with an int chanel; encodeParameters renders all of them as text.
        params.put("chanel", chanel);
        params.put("baseSignUpId", baseSignUpId);
        params.put("practiceId", practiceId);
        params.put("baseStaffId", AppSet.trainAuthBean.baseStaffId);
        return encodeParameters(params);
    }

    /**
     * 员工信息，baseStaffId 取自 AppSet.trainAuthBean
     */
    public static String getStaffInfoV3() {
        HashMap params = new HashMap();
        params.put("baseStaffId", AppSet.trainAuthBean.baseStaffId);
        return encodeParameters(params);
    }
    //轻学院V3


    //問醫答案
    /**
     * 问题详情
     *
     * @param questionId 问题Id，我的提问时必传，我的回答时可不传 -1
     * @param messageId  消息Id，通过消息过来时必传，通过头条进的可传 -1
     */
    public static String getQuestionDetails(Long questionId, Long messageId) {
        HashMap params = new HashMap();
        // Both Long parameters are unboxed for the > 0 tests, so null arguments throw
        // NullPointerException; pass -1 to leave a key out. For example, (5, -1) sends only
        // questionId=5.
        if (questionId > 0) {
            params.put("questionId", questionId);
        }
        if (messageId > 0) {
            params.put("messageId", messageId);
        }
        return encodeParameters(params);
    }

    /**
     * 回复列表
     *
     * @param answerId 回复Id
     */
    public static String getAnswerList(long answerId, int pageNum, int pageSize, Long questionId) {
        HashMap params = new HashMap();
        // answerId is added only when positive, but questionId is always put; a null questionId is
        // sent as "null".
        if (answerId > 0) {
            params.put("answerId", answerId);
        }
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("questionId", questionId);
        return encodeParameters(params);
    }

    /**
     * 查看回复
     */
    public static String getAnswerInfo(Long answerId, Long messageId) {
        HashMap params = new HashMap();
        params.put("answerId", answerId);
        // answerId is always sent, while messageId is unboxed for the test, must be non-null, and
        // is added only when positive.
        if (messageId > 0)
            params.put("messageId", messageId);
        return encodeParameters(params);
    }

    /**
     * 答复列表-查看评论
     *
     * @param answerId 回复Id
     */
    public static String getReplayList(long answerId, int pageNum, int pageSize) {
        HashMap params = new HashMap();
        // All three values are sent unconditionally; the ints render as decimal text.
        params.put("answerId", answerId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return encodeParameters(params);
    }

    /**
     * 问答系统消息接口
     */
    public static String getQuestionMsg(int pageNum, int pageSize) {
        HashMap params = new HashMap();
        // Only the two paging ints are sent.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return encodeParameters(params);
    }

    /**
     * 发布问题
     */
    public static String publishQuestion(boolean annonymouns, int categoryId, boolean isExport, String details, String title, String attachment) {
        HashMap params = new HashMap();
        // The Boolean values render as "true" or "false". The parameter annonymouns goes under
        // anonymous and isExport goes under expert.
        params.put("anonymous", annonymouns);
        params.put("categoryId", categoryId);
        params.put("expert", isExport);
        params.put("questionDetails", details);
        params.put("questionTitle", title);
        params.put("picUrls", attachment);
        return encodeParameters(params);
    }

    /**
     * 修改问题
     */
    public static String updateQuestion(Long questionId, int categoryId, String details, String title, String attachment) {
        HashMap params = new HashMap();
        // Carries no anonymous or expert key, only the id, the category and the three text fields.
        params.put("questionId", questionId);
        params.put("categoryId", categoryId);
        params.put("questionDetails", details);
        params.put("questionTitle", title);
        params.put("picUrls", attachment);
        return encodeParameters(params);
    }

    /**
     * 查询我的提问详情
     */
    public static String getMyQuestionInfo(long questionId) {
        HashMap params = new HashMap();
        // The long id is autoboxed to Long and sent as decimal text.
        params.put("questionId", questionId);
        return encodeParameters(params);
    }

    /**
     * 回复消息
     */
    public static String answerQuestion(long questionId, boolean anonymous, String details, String pdf, String picUrls) {
        HashMap params = new HashMap();
        // The pdf argument is sent under pdfIds and anonymous renders as "true" or "false".
        params.put("questionId", questionId);
        params.put("anonymous", anonymous);
        params.put("answerDetails", details);
        params.put("pdfIds", pdf);
        params.put("picUrls", picUrls);
        return encodeParameters(params);
    }

    /**
     * 删除消息
     */
    public static String deleteMessage(long messageId) {
        HashMap params = new HashMap();
        // The body is a single messageId pair.
        params.put("messageId", messageId);
        return encodeParameters(params);
    }

    /**
     * 我的答复列表
     */
    public static String getMyAnswerList(int pageNum, int pageSize, int type) {
        HashMap params = new HashMap();
        // type is an int put as is, alongside paging.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("type", type);
        return encodeParameters(params);
    }

    /**
     * 评论回复
     */
    public static String replayAnswer(boolean annonymous, String details, Long answerId) {
        HashMap params = new HashMap();
        // A null answerId is not unboxed here, so it is sent as "null".
        params.put("answerId", answerId);
        params.put("anonymous", annonymous);
        params.put("answerDetails", details);
        return encodeParameters(params);
    }

    /**
     * 删除回复
     */
    public static String deleteAnswer(Long answerId) {
        HashMap params = new HashMap();
        // The body is a single answerId pair.
        params.put("answerId", answerId);
        return encodeParameters(params);
    }
    //問醫答案


    //我的信箱
    /**
     * 获取信箱列表（收箱箱｜发信箱）
     *
     * @param pageNum  pageNum
     * @param pageSize 分页大小
     * @param mailtype 1收信箱｜发信箱2
     */
    public static String getMailboxListV4(int pageNum, int pageSize, int mailtype) {
        HashMap params = new HashMap();
        // The mailtype argument is sent under mailType; the javadoc gives 1 and 2.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("mailType", mailtype);
        return encodeParameters(params);
    }

    /**
     * 删除我的消息
     */
    public static String deleteMailbox(long mailId) {
        HashMap params = new HashMap();
        // The body is a single mailId pair.
        params.put("mailId", mailId);
        return encodeParameters(params);
    }

    /**
     * @param accessoryPic pdf图片id(多张以英文逗号分隔)
     */
    public static String sendMailbox(String title, String content, String accessoryPic, long mailId) {
        HashMap params = new HashMap();
        params.put("mailTitle", title);
        params.put("mailContent", content);
        params.put("pdfIds", accessoryPic);
        // mailId is added only when greater than 0, so 0 or a negative value leaves it out.
        // accessoryPic is sent under pdfIds.
        if (mailId > 0) {
            params.put("mailId", mailId);
        }
        return encodeParameters(params);
    }

    /**
     * 我的信箱详情
     */
    public static String getMailboxInfo(long mailId) {
        HashMap params = new HashMap();
        // Same mailId key as deleteMailbox.
        params.put("mailId", mailId);
        return encodeParameters(params);
    }
    //我的信箱


    /**
     * 证书详情
     *
     * @param certId 证书id
     */
    public static String getTrainCertInfo(String certId) {
        HashMap params = new HashMap();
        // The body is a single certId pair.
        params.put("certId", certId);
        return encodeParameters(params);
    }
    /**
     * 周直播点赞
     *
     * @param weekId 周直播id
     */
    public static String weekClick(String weekId) {
        HashMap params = new HashMap();
        // The body is a single weekId pair.
        params.put("weekId", weekId);
        return encodeParameters(params);
    }


    //问答系统答案修改
    /**
     * 修改答复
     */
    public static String updateAnswer(Long answerId, String content, boolean annonymous) {
        HashMap params = new HashMap();
        // Sends a subset of the five-argument overload's keys; pdfIds and picUrls are absent
        // entirely rather than sent as null.
        params.put("answerId", answerId);
        params.put("answerDetails", content);
        params.put("anonymous", annonymous);
        return encodeParameters(params);
    }

    /**
     * 修改答复
     */
    public static String updateAnswer(Long answerId, String content, boolean annonymous, String pdfIds, String picUrls) {
        HashMap params = new HashMap();
        // All five keys are put, so null attachments are sent as "null".
        params.put("answerId", answerId);
        params.put("answerDetails", content);
        params.put("anonymous", annonymous);
        params.put("pdfIds", pdfIds);
        params.put("picUrls", picUrls);
        return encodeParameters(params);
    }

    /**
     * 采纳回复
     */
    public static String checkedAnswer(long answerId) {
        HashMap params = new HashMap();
        // The body is a single answerId pair.
        params.put("answerId", answerId);
        return encodeParameters(params);
    }

    /**
     * 采纳回复
     */
    public static String checkedQuestion(long questionId) {
        HashMap params = new HashMap();
        // Same shape as checkedAnswer, keyed by questionId.
        params.put("questionId", questionId);
        return encodeParameters(params);
    }
    //问答系统答案修改


    /**
     * 证书列表
     *
     * @param pageNum  页数
     * @param pageSize 每页数量
     * @param chanel   渠道编号
     */
    public static String getCertListV3(String pageNum, String pageSize, int chanel) {
        HashMap params = new HashMap();
        // Same layout as the other V3 list builders: chanel, paging and baseStaffId.
        params.put("chanel", chanel);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("baseStaffId", AppSet.trainAuthBean.baseStaffId);
        return encodeParameters(params);
    }


    /**
     * 查询拍照状态
     */
    public static String checkPicStatus(int baseSignUpId) {
        HashMap params = new HashMap();
        // Reads nothing from AppSet, unlike the other builders that take baseSignUpId as an int.
        params.put("baseSignUpId", baseSignUpId);
        return encodeParameters(params);
    }

    /**
     * 保存考试图片
     */
    public static String saveExamPicV3(String baseSignUpId, String picId, String simmark, String chatperPaperId, int channel) {
        HashMap params = new HashMap();
        // The channel argument is sent under chanel and chatperPaperId under chatper2paperId;
        // baseStaffId again requires trainAuthBean to be set.
        params.put("chanel", channel);
        params.put("baseSignUpId", baseSignUpId);
        params.put("picId", picId);
        params.put("simmark", simmark);
        params.put("chatper2paperId", chatperPaperId);
        params.put("baseStaffId", AppSet.trainAuthBean.baseStaffId);
        return encodeParameters(params);
    }


    //人脸识别
    /**
     * 照片识别
     */
    public static String checkStaffPic() {
        HashMap params = new HashMap();
        // The only value sent is baseStaffId from AppSet.trainAuthBean, which must be non-null.
        params.put("baseStaffId", AppSet.trainAuthBean.baseStaffId);
        return encodeParameters(params);
    }
}
