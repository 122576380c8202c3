/*
 * Part of the backend stand-in: expert teachers, department teams, teacher profiles and courses (jobs-B B-J8).
 * Its data: data.json "teacher" (s.data.obj("teacher")).
 * Paths (RequestUrls constant):
 *   /v1/teacher/v1/getHpTeacherList      (getHpTeacherList)
 *   /v1/teacher/v1/getTeacherCourseList  (getTeacherCourseList)
 *   /v1/teacher/v1/getTeacherDetails     (getTeacherDetails)
 *   /v1/teacher/v1/getTeacherList        (getTeacherList)
 */
package standin;

public final class TeacherApi {
    private final StandIn s;

    public TeacherApi(StandIn s) {
        this.s = s;
    }

    public void register(Router r) {
    }
}
