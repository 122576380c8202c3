/*
 * Part of the backend stand-in: industry news, directives, notices and the weekly class (jobs-B B-J4..B-J7). Its
 * data: data.json "news" (s.data.obj("news")).
 * Paths (RequestUrls constant):
 *   /v1/notice/v1/deleteNotice               (deleteNotice)
 *   /v1/notice/v1/getNoticeDetails           (getNoticeDetails)
 *   /v1/notice/v1/getNoticeList              (getNoticeLis)
 *   /v2/directNews/v1/getDirectNewsDetails   (getDirectNewsDetails)
 *   /v2/directNews/v1/getDirectNewsHomePage  (getDirectNewsHomePage)
 *   /v2/directNews/v1/getDirectNewsList      (getDirectNewsList)
 *   /v2/news/v1/getIndustryNewsDetails       (getNewsDetails)
 *   /v2/news/v1/getIndustryNewsList          (getNewsList)
 *   /v2/week/v1/getWeekVideoInfo             (getWeekVideoInfo)
 *   /v2/week/v4/click                        (weekClick)
 */
package standin;

public final class NewsApi {
    private final StandIn s;

    public NewsApi(StandIn s) {
        this.s = s;
    }

    public void register(Router r) {
    }
}
