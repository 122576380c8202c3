/*
 * Staff picture URL plus a list of PicItem entries that track a verification count, a pass state
 * and an id-photo flag.
 */
package com.ralnevel.cityConstruction.modules.bean.train;

import java.util.ArrayList;

public class TrainCourseChapterPicBean {
    public String staffPic;
    public ArrayList<PicItem> resultList;

    public static class PicItem{
        public int verifyNum =0;
        public String picUrl;
        public boolean isPass;
        public String picId;
        public boolean isIdPhoto;

        public static PicItem createIdPhoto(String idPhotoUrl){
            PicItem idPhoto = new PicItem();
            idPhoto.picUrl = idPhotoUrl;
            idPhoto.isIdPhoto =true;
            return idPhoto;
        }

        /**
         * True once verifyNum reaches cp; for example, verifyNum 2 with cp 3 gives false, and with
         * cp 2 gives true.
         */
        public boolean isCheckStatus(int cp){
            return verifyNum >= cp;
        }

    }

}
