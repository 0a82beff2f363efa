/*
 * Stores the app's offline survey data in one local SQLite database and is the only place here
 * that defines its schema. Inspection checklists are saved as one row per item in the category
 * table; all rows of one report share a company id, inspection id, user id and a numeric create
 * date. Most updates and deletes use that set of keys to change every row of a report, or add the
 * item id to reach a single row. Incident videos, their contact lists and their phone numbers sit
 * in three separate tables that share the TIME text as their link. Group choices for a report are
 * kept in a sixth table keyed the same way as reports.
 */
package com.talbevel.surveycam.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.talbevel.surveycam.model.CategoryModel;
import com.talbevel.surveycam.model.GroupListModel;
import com.talbevel.surveycam.model.OfflineContactDB;
import com.talbevel.surveycam.model.OfflineNumberDB;
import com.talbevel.surveycam.model.OfflineVideoDB;

import java.util.ArrayList;

/**
 * Every method opens the database through the SQLiteOpenHelper getters, so callers only need a
 * Context. Readers map cursor columns by position, which ties them to the column order in
 * onCreate.
 */
public class DbHelper extends SQLiteOpenHelper {

    /**
     * Changing this name makes the helper open a different, empty database file; rows in the old
     * file are not carried over.
     */
    private static final String DATABASE_NAME = "VIDEO_DATA_OFFLINE.DB";
    /**
     * Raising this number makes the platform call onUpgrade on existing installs, and onUpgrade
     * drops all six tables and every row in them.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * TBL_INSPECTIONCATEGORYLIST holds checklist items and TBL_GropList holds group selections.
     * The video, contact and number tables hold incidents and the recipients and numbers tied to
     * them by TIME.
     */
    public static final String TBL_VIDEO_DATA = "tbl_video_data";
    public static final String TBL_INSPECTION = "tbl_inspection_select";
    public static final String TBL_CONTACT_DATA = "tbl_contact_data";
    public static final String TBL_NUMBER_DATA = "tbl_number_data";
    public static final String TBL_INSPECTIONCATEGORYLIST = "tbl_inspection_category";
    public static final String TBL_GropList = "tbl_grouplist";

    /**
     * Column names for TBL_GropList. Create_Date ("creat_date") is a different column from
     * CreateDate and CREATED_DATE, so using the wrong constant in a query simply matches nothing.
     */
    public static final String C_ID = "c_id";
    public static final String U_id = "u_id";
    public static final String Create_Date = "creat_date";
    public static final String GId = "id";
    public static final String GroupId = "g_id";
    public static final String Group_name = "group_name";
    public static final String is_Selected = "is_select";


    /**
     * Lives on every item row, so addEmailId writes the same value to each row of a report.
     */
    public static final String Emails = "emails";


    //Properity Name...
    public static final String Property_Name = "property_name";
    //Create Date........
    public static final String CreateDate = "create_date_inspection";

    public static final String Address = "address";

    public static final String Latitude = "latitude_inspection";

    public static final String Longitude = "longitude_inspection";

    public static final String Property_Id = "property_id";

    public static final String Status_Report = "status_report";



    /**
     * Primary key name for both the inspection category and group tables; GId carries the same
     * string.
     */
    public static final String ID = "id";
    /**
     * Holds the same string as INSPECTION_ID. That name is also the primary key column of
     * TBL_INSPECTION, but as a plain text column here.
     */
    public static final String Inspection_ID = "inspection_id";

    /**
     * Text column in the category table. It is written only by addInspectionData and read back at
     * cursor index 25.
     */
    public static final String Sent = "sent";

    public static final String Comment = "comment";

    public static final String UpdateDate = "update_date";
    //Table Inspection CategoryTable Start.........
    public static final String Company_ID = "company_id";
    /**
     * Part of the composite key that most report queries and updates filter on, together with
     * Company_ID, Inspection_ID and CreateDate.
     */
    public static final String User_ID = "user_id";
    public static final String Category_ID = "category_id";
    public static final String CategoryType_NAME = "categorytype_name";
    public static final String CategoryItem_NAME = "categoryitem_name";
    /**
     * These four flags are stored as text chosen by the callers; this class never interprets their
     * values.
     */
    public static final String IS_OK = "is_ok";
    public static final String IS_AddVideo = "is_addvideo";
    public static final String IS_ActionRequir = "is_actionrequir";
    public static final String IS_Comment = "is_comment";
    //Report status column.........
    public static final String Inspection_Report_status = "inspection_report_status";

    //Complusary Add Coloumn Start
    public static final String IS_OK_Complusary = "is_ok_complusary";
    /**
     * Text copies of whether each of the four checks is required for an item. They are written by
     * addInspectionData and updateInspectionForm and read at indexes 27 to 30.
     */
    public static final String IS_ADDVIDEO_Complusary = "is_addvideo_complusary";
    public static final String IS_ACTIONREQUIRE_Complusary = "is_actionrequir_complusary";
    public static final String IS_COMMENT_Complusary = "is_comment_complusary";

    //Complusary add Coloumn End

    //Start Date Add Coloumn.........
    public static final String StartDate = "start_date";
    //End Date Add Coloumn.........
    public static final String EndDate = "end_date";
    public static final String Other_Info = "other_info";


    public static final String Inspection_i_id = "i_id";

    /**
     * Together with the report keys this selects a single item row, as upDateVideo, getDeleteVideo
     * and updateInspectionForm do.
     */
    public static final String IteamId = "itemid";
    public static final String Item_Info = "item_info";

    /**
     * Set by upDateVideo and reset to an empty string, not NULL, by getDeleteVideo.
     */
    public static final String VideoPath = "video_path";

    public static final String VideoThumbnailImage = "thumbnailimage";
    public static final String SigneturePath = "signeture_path";

    public static final String Groups = "groups";

    /**
     * Used by TBL_VIDEO_DATA only, despite sitting among the category column names.
     */
    public static final String IS_UPLOADED = "is_uploaded";

    /**
     * Report id text written per item row and read back at index 31.
     */
    public static final String Inspection_ReportId= "inspection_reportid";
    //Table Inspection CategoryTable End.........


    public static final String CONTACT_ID = "contact_id";
    /**
     * The contact and number tables each have their own autoincrement key. Their link to an
     * incident is the shared TIME value, not this id.
     */
    public static final String NUMBER_ID = "number_id";

    public static final String VIDEO_ID = "video_id";
    public static final String VIDEO_NAME = "video_name";
    public static final String VIDEO_UPLOAD_TIME = "video_upload_time";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String DEVICE_TYPE = "device_type";
    public static final String NUMBER = "number";

    public static final String REPORT_TEXT = "report_text";
    public static final String CREATED_DATE = "create_date";
    /**
     * Shared link column. A video row, its contact rows and its number rows carry the same TIME
     * string, so they can be read or deleted as one group.
     */
    public static final String TIME = "time";
    public static final String POSITION = "position";
    /**
     * Incident status text. getAllVideoData filters on it and addIncidentUnsent rewrites it.
     */
    public static final String STATUS_INCIDENT = "incident_status";
    public static final String USER_ID_INCIDENT = "user_id_incident";
    public static final String RECEIPTS = "receipts";

    public static final String INSPECTION_ID = "inspection_id";
    public static final String INSPECTION_TEXT = "inspection_text";
    public static final String INSPECTION_SELECT_STATUS = "inspection_select";

    /**
     * Calling the constructor neither creates nor opens the file. That waits until the first
     * getWritableDatabase or getReadableDatabase call, which runs onCreate if the file does not
     * exist yet.
     */
    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        Log.e("DATABASE OPERATIONS", "Database Created");
    }

    /**
     * Runs once, when the database file is first created. It runs inside the helper's transaction,
     * so a failing statement leaves no partial schema.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column positions 0 to 12 here are what getOfflineVideoData and getAllVideoData read by
        // index. For example, STATUS_INCIDENT is the twelfth column, so it is read at index 11.
        String CREATE_VIDEO_TABLE = "CREATE TABLE " + TBL_VIDEO_DATA + " ( "
                + VIDEO_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + VIDEO_NAME + " text, "
                + VIDEO_UPLOAD_TIME + " text, "
                + LATITUDE + " text, "
                + LONGITUDE + " text, "
                + DEVICE_TYPE + " INTEGER, "
                + IS_UPLOADED + " text, "
                + REPORT_TEXT + " text, "
                + CREATED_DATE + " text, "
                + TIME + " text, "
                + POSITION + " text, "
                + STATUS_INCIDENT + " text, "
                + USER_ID_INCIDENT + " text)";
        // One recipient string per row, stamped with the TIME of the incident it belongs to.
        String CREATE_CONTACT_TABLE = "CREATE TABLE " + TBL_CONTACT_DATA + " ( "
                + CONTACT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + TIME + " text, "
                + RECEIPTS + " text)";
        // One phone number per row, linked to an incident through TIME in the same way as
        // contacts.
        String CREATE_NUMBER_TABLE = "CREATE TABLE " + TBL_NUMBER_DATA + " ( "
                + NUMBER_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + TIME + " text, "
                + NUMBER + " text)";

       // Three-column selection table keyed by an autoincrement inspection id. No method in this
       // class reads or writes it.
       String CREATE_INSPECTION_SELECT_TABLE = "CREATE TABLE " + TBL_INSPECTION + " ( "
                + INSPECTION_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + INSPECTION_SELECT_STATUS + " text, "
                + INSPECTION_TEXT + " text)";

        // The order of these 37 columns fixes the indexes used by getAllUnsentVideoData and
        // getInspectionList. For example, CreateDate is the thirteenth column and is read at index
        // 12. A new column must go at the end, or every later index in those readers shifts.
        String CREATE_INSPECTIONCATEGORY_TABLE = "CREATE TABLE " + TBL_INSPECTIONCATEGORYLIST + " ( "
                + ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "

                + Company_ID + " text, "
                + Inspection_ID + " text, "

                + User_ID + " text, "
                //Category id......
                + Category_ID + " text, "

                + CategoryType_NAME + " text, "

                + CategoryItem_NAME + " text, "

                + IS_OK + " text, "

                + IS_AddVideo + " text, "

                + IS_ActionRequir + " text, "

                + IS_Comment + " text, "

                 +Inspection_i_id + " text, "

                 +CreateDate + " text, "

                 +Property_Name + " text, "

                 +UpdateDate + " text, "
                //video Path................
                 +VideoPath + " text, "
                //Signeture path......
                 +SigneturePath + " text, "

                 +Comment + " text, "
                //Group id......
                 +Groups + " text, "

                 + Emails + " text, "

                + IteamId + " text, "

                 +Latitude + " text, "

                 +Longitude + " text, "

                 +Address + " text, "

                 +Property_Id + " text, "

                 +Sent + " text, "

                 +VideoThumbnailImage + " text, "

                 +IS_OK_Complusary + " text, "

                 +IS_ADDVIDEO_Complusary + " text, "

                 +IS_ACTIONREQUIRE_Complusary + " text, "

                 +IS_COMMENT_Complusary + " text, "

                 +Inspection_ReportId + " text, "

                 +StartDate + " text, "

                 +EndDate + " text, "

                 +Item_Info + " text, "

                 +Other_Info + " text, "

                 +Inspection_Report_status + " text"  + ")";

        // Group rows per company, user and report create date; the cursor indexes 0 to 6 in
        // getGroupList follow this order.
        String CREATE_GROPLIST_TABLE = "CREATE TABLE " + TBL_GropList + " ( "
                + ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "

                + C_ID + " text, "

                + GroupId + " text, "

                + Group_name + " text, "

                + is_Selected + " text, "

                + U_id + " text, "

                + Create_Date + " text" + ")";

        // All six tables are created here, so onUpgrade can rebuild the whole schema by calling
        // onCreate.
        db.execSQL(CREATE_VIDEO_TABLE);
        db.execSQL(CREATE_CONTACT_TABLE);
        db.execSQL(CREATE_NUMBER_TABLE);
        db.execSQL(CREATE_INSPECTION_SELECT_TABLE);
        db.execSQL(CREATE_INSPECTIONCATEGORY_TABLE);
        db.execSQL(CREATE_GROPLIST_TABLE);
        Log.e("DATABASE OPERATIONS", "One Table inserted...");
    }

    /**
     * Migration is a full reset, with no data copied: the whole offline store is emptied whenever
     * DATABASE_VERSION changes.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TBL_VIDEO_DATA);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_CONTACT_DATA);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_NUMBER_DATA);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_INSPECTION);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_INSPECTIONCATEGORYLIST);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_GropList);
        // Must run after the drops; otherwise CREATE TABLE would fail on the tables that still
        // exist.
        onCreate(db);
    }

    /**
     * Inserts one checklist item row, so a report with several items needs one call per item, each
     * with the same company id, inspection id, user id and createDate. Arguments map to columns in
     * the order they are listed. A null String argument is stored as SQL NULL, and the row id
     * returned by insert is not kept.
     */
    public void addInspectionData(String Company_id, String inspection_id, String user_id,String category_id, String categoryType_name,
    String categoryItem_name, String is_ok, String is_addvideo, String is_actionrequir, String is_comment,String i_id, long createDate,
    String property_name, String update_date, String video_path, String signeture_path, String comment, String groups,String emails ,String itemid,
    String latitude_inspection, String longitude_inspection, String address, String property_id, String sent,String thumbnail_image,
    String is_ok_complusary, String is_addvideo_complusary, String is_actionrequir_complusary, String is_comment_complusary,
    String inspection_reportid, String start_date, String end_date, String item_info, String other_info, String inspection_report_Stutus) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Company_ID, Company_id);
        values.put(Inspection_ID, inspection_id);
        values.put(User_ID, user_id);
        values.put(Category_ID, category_id);
        values.put(CategoryType_NAME, categoryType_name);
        values.put(CategoryItem_NAME, categoryItem_name);
        values.put(IS_OK, is_ok);
        values.put(IS_AddVideo, is_addvideo);
        values.put(IS_ActionRequir, is_actionrequir);
        values.put(IS_Comment, is_comment);
        values.put(Inspection_i_id, i_id);
        // The long is stored into a text column as its decimal digits. For example, 12345 becomes
        // "12345", which is why the queries compare against String.valueOf(createDate).
        values.put(CreateDate, createDate);
        values.put(Property_Name, property_name);
        values.put(UpdateDate, update_date);
        values.put(VideoPath, video_path);
        values.put(SigneturePath, signeture_path);
        values.put(Comment, comment);
        values.put(Groups, groups);
        values.put(Emails, emails);
        values.put(IteamId, itemid);
        values.put(Latitude, latitude_inspection);
        values.put(Longitude, longitude_inspection);
        values.put(Address, address);
        values.put(Property_Id, property_id);
        values.put(Sent, sent);
        values.put(VideoThumbnailImage, thumbnail_image);
        values.put(IS_OK_Complusary, is_ok_complusary);
        values.put(IS_ADDVIDEO_Complusary, is_addvideo_complusary);
        values.put(IS_ACTIONREQUIRE_Complusary, is_actionrequir_complusary);
        values.put(IS_COMMENT_Complusary, is_comment_complusary);
        values.put(Inspection_ReportId, inspection_reportid);
        values.put(StartDate, start_date);
        values.put(EndDate, end_date);
        values.put(Item_Info, item_info);
        values.put(Other_Info, other_info);
        values.put(Inspection_Report_status, inspection_report_Stutus);

        // Inserting Row
        db.insert(TBL_INSPECTIONCATEGORYLIST, null, values);
    }

    /**
     * Adds a row to the number table, not the contact table, linking the number to an incident
     * through its time string.
     */
    public void addContactNumber(String time, String number) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(TIME, time);
        values.put(NUMBER, number);

        // Inserting Row
        db.insert(TBL_NUMBER_DATA, null, values);
        Log.e("DATABASE OPERATIONS","One row inserted..."); //to inform that the insertion into local database was successful
    }

    /**
     * Adds one incident video row. The last argument is the user id that getAllVideoData filters
     * on, and str_time is the key shared with the contact and number tables.
     */
    public void addOfflineVideoData(String videoName, String dateTime,String latitude,String longitude, String isUploaded, String str_reporttext,
                                    String str_createdate, String str_time, String str_position, String str_status, String str_user_id_incident) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(VIDEO_NAME, videoName);
        values.put(VIDEO_UPLOAD_TIME, dateTime);
        values.put(LATITUDE, latitude);
        values.put(LONGITUDE, longitude);
        // Every row gets the same device type, whatever the caller passes.
        values.put(DEVICE_TYPE, "A");
        values.put(IS_UPLOADED, isUploaded);
        values.put(REPORT_TEXT, str_reporttext);
        values.put(CREATED_DATE, str_createdate);
        values.put(TIME, str_time);
        values.put(POSITION, str_position);
        values.put(STATUS_INCIDENT, str_status);
        values.put(USER_ID_INCIDENT, str_user_id_incident);

        // Inserting Row
        db.insert(TBL_VIDEO_DATA, null, values);
        Log.e("DATABASE OPERATIONS","One row inserted..."); //to inform that the insertion into local database was successful
    }

    /**
     * Adds one recipient row under the given time key, so several recipients of one incident take
     * several calls.
     */
    public void addOfflineContactData(String time, String receipts) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(TIME, time);
        values.put(RECEIPTS, receipts);

        // Inserting Row
        db.insert(TBL_CONTACT_DATA, null, values);
        Log.e("DATABASE OPERATIONS","One row inserted..."); //to inform that the insertion into local database was successful
    }

    /**
     * Despite the name, no status is filtered. This returns every item row of the report that
     * matches the four keys, whether sent or not. The result is an empty list when nothing
     * matches.
     */
    public ArrayList<CategoryModel> getAllUnsentVideoData(long createDate , String company_id, String str_inspectionid, String str_userid) {
        ArrayList<CategoryModel> inspectioncate_list = new ArrayList<>();
        ArrayList<String> categoryTypeItemName = new ArrayList<>();

        String countQuery = "SELECT * FROM " + TBL_INSPECTIONCATEGORYLIST + " WHERE " + CreateDate + " = ?"
                + " AND " + Company_ID + " = ? AND " + Inspection_ID + " = ? AND " + User_ID + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        // createDate is bound as a string so it equals the digit text stored by addInspectionData;
        // any other rendering of the number would match nothing.
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(createDate), company_id, str_inspectionid, str_userid});

        // moveToFirst is false on an empty result, so the loop is skipped and an empty list comes
        // back.
        if (cursor.moveToFirst()) {
            do {
                CategoryModel cateModel = new CategoryModel();
                // The primary key arrives as text and is parsed back to int, which assumes ids
                // stay within int range.
                cateModel.setId(Integer.parseInt(cursor.getString(0)));
                cateModel.setCompany_id(cursor.getString(1));
                cateModel.setInspection_id(cursor.getString(2));
                cateModel.setUser_id(cursor.getString(3));
                cateModel.setStrCateGoryId(cursor.getString(4));
                cateModel.setStrCategoryName(cursor.getString(5));
                cateModel.setTitle(cursor.getString(6));
                cateModel.setIs_ok(cursor.getString(7));
                cateModel.setIs_video(cursor.getString(8));
                cateModel.setIs_action(cursor.getString(9));
                cateModel.setIs_comment(cursor.getString(10));
                cateModel.setStrI_id(cursor.getString(11));
                // Long.parseLong throws on a NULL create date, so every row reached here must have
                // been written with a date. For example, a stored "12345" gives 12345L.
                cateModel.setCreatDate(Long.parseLong(cursor.getString(12)));

                cateModel.setStrProperty_name(cursor.getString(13));
                cateModel.setUpdateDate(cursor.getString(14));
                cateModel.setVideoPath(cursor.getString(15));
                cateModel.setSignaturePath(cursor.getString(16));
                cateModel.setComment(cursor.getString(17));
                cateModel.setGropus(cursor.getString(18));
                cateModel.setEmail(cursor.getString(19));
                cateModel.setItemId(cursor.getString(20));
                cateModel.setLatitude(cursor.getString(21));
                cateModel.setLongitude(cursor.getString(22));
                cateModel.setAddress(cursor.getString(23));
                cateModel.setPropertyId(cursor.getString(24));
                cateModel.setSent(cursor.getString(25));
                cateModel.setVideoThumanail(cursor.getString(26));
                cateModel.setIs_Ok_commp(cursor.getString(27));
                cateModel.setIs_AddVideo_commp(cursor.getString(28));
                cateModel.setIs_Action_commp(cursor.getString(29));
                cateModel.setIs_Comment_commp(cursor.getString(30));
                cateModel.setStrReportId(cursor.getString(31));
                cateModel.setStrStartDate(cursor.getString(32));
                cateModel.setStrEndDate(cursor.getString(33));
                cateModel.setStrIteam_Info(cursor.getString(34));
                cateModel.setStrOtherInfo(cursor.getString(35));
                cateModel.setStrStatus(cursor.getString(36));

                inspectioncate_list.add(cateModel);
            } while (cursor.moveToNext());
        }
        // The cursor is closed, but the shared database stays open for later calls.
        cursor.close();
        return inspectioncate_list;
    }

    /**
     * Selects item rows by company, user and report status across all reports. A report with three
     * items therefore gives three list entries, and grouping them is left to the caller.
     */
    public ArrayList<CategoryModel> getInspectionList(String company_id, String str_userid, String str_stutus) {
        ArrayList<CategoryModel> inspectioncate_list = new ArrayList<>();

        // The status matched here is the one written by addInspectionData, updateInspectionForm or
        // addUnsent. Changing it moves a report's rows between the lists callers build from this
        // query.
        String countQuery = "SELECT * FROM " + TBL_INSPECTIONCATEGORYLIST + " WHERE " + Company_ID + " = ?"
                + " AND " + User_ID + " = ? AND " + Inspection_Report_status + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{company_id, str_userid, str_stutus});

        if (cursor.moveToFirst()) {
            do {
                CategoryModel cateModel = new CategoryModel();
                cateModel.setId(Integer.parseInt(cursor.getString(0)));
                cateModel.setCompany_id(cursor.getString(1));
                cateModel.setInspection_id(cursor.getString(2));
                cateModel.setUser_id(cursor.getString(3));
                cateModel.setStrCateGoryId(cursor.getString(4));
                cateModel.setStrCategoryName(cursor.getString(5));
                cateModel.setTitle(cursor.getString(6));
                cateModel.setIs_ok(cursor.getString(7));
                cateModel.setIs_video(cursor.getString(8));
                cateModel.setIs_action(cursor.getString(9));
                cateModel.setIs_comment(cursor.getString(10));
                cateModel.setStrI_id(cursor.getString(11));
                // Same positional mapping as getAllUnsentVideoData; both must be edited together
                // whenever the column order changes.
                cateModel.setCreatDate(Long.parseLong(cursor.getString(12)));

                cateModel.setStrProperty_name(cursor.getString(13));
                cateModel.setUpdateDate(cursor.getString(14));
                cateModel.setVideoPath(cursor.getString(15));
                cateModel.setSignaturePath(cursor.getString(16));
                cateModel.setComment(cursor.getString(17));
                cateModel.setGropus(cursor.getString(18));
                cateModel.setEmail(cursor.getString(19));
                cateModel.setItemId(cursor.getString(20));
                cateModel.setLatitude(cursor.getString(21));
                cateModel.setLongitude(cursor.getString(22));
                cateModel.setAddress(cursor.getString(23));
                cateModel.setPropertyId(cursor.getString(24));
                cateModel.setSent(cursor.getString(25));
                cateModel.setVideoThumanail(cursor.getString(26));
                cateModel.setIs_Ok_commp(cursor.getString(27));
                cateModel.setIs_AddVideo_commp(cursor.getString(28));
                cateModel.setIs_Action_commp(cursor.getString(29));
                cateModel.setIs_Comment_commp(cursor.getString(30));
                cateModel.setStrReportId(cursor.getString(31));
                cateModel.setStrStartDate(cursor.getString(32));
                cateModel.setStrEndDate(cursor.getString(33));
                cateModel.setStrIteam_Info(cursor.getString(34));
                cateModel.setStrOtherInfo(cursor.getString(35));
                cateModel.setStrStatus(cursor.getString(36));

                inspectioncate_list.add(cateModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return inspectioncate_list;
    }

     /**
      * Adds one group row for a report, keyed by company, user and the report's create date. A
      * duplicate call stores a second row, because nothing here is unique.
      */
     public void addGroupData(String comapanyId, String groupId, String groupName, String isSelect, String userId, long createdate)
    {
        SQLiteDatabase db= getWritableDatabase();
        ContentValues values= new ContentValues();
        values.put(C_ID, comapanyId);
        values.put(GroupId,groupId);
        values.put(Group_name,groupName);
        values.put(is_Selected,isSelect);
        values.put(U_id,userId);
        // Stored as digit text in the same way as report dates, which lets getGroupList match it
        // with String.valueOf and parse it back with Long.parseLong.
        values.put(Create_Date,createdate);

        db.insert(TBL_GropList,null,values);
    }

    /**
     * Writes the email text onto every item row of the report matched by the four keys. If nothing
     * matches, update changes zero rows and nothing is inserted.
     */
    public void addEmailId(String strEmailId, String CompanyID, String Inspectionid, String UserId, long StartTime) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Emails, strEmailId);

        database.update(TBL_INSPECTIONCATEGORYLIST, contentValues,
                Company_ID + " = ? AND " + Inspection_ID + " = ? AND " + User_ID + " = ? AND " + CreateDate + " = ?",
                new String[]{CompanyID, Inspectionid, UserId, String.valueOf(StartTime)});
    }

    /**
     * Does not delete the row. It blanks the video path of the one item selected by the report
     * keys plus itemId, leaving the item's other data in place.
     */
    public void getDeleteVideo(String company_id, String user_id, String inspectionId, long createdate, String itemId) {
        SQLiteDatabase db= getWritableDatabase();
        ContentValues values= new ContentValues();
        // An empty string rather than NULL, so later readers get "" back for a removed video.
        values.put(VideoPath, "");
        db.update(TBL_INSPECTIONCATEGORYLIST,values,
                Company_ID + " = ? AND " + User_ID + " = ? AND " + Inspection_ID + " = ? AND " + CreateDate + " = ? AND " + IteamId + " = ?",
                new String[]{company_id, user_id, inspectionId, String.valueOf(createdate), itemId});
    }

     /**
      * Removes every item row of the report matched by company, inspection and create date, for
      * all users, because no user filter is applied.
      */
     public void getDeleteReport(String company_id, String Inspectionid, long StartTime) {
        SQLiteDatabase db= getWritableDatabase();
        db.delete(TBL_INSPECTIONCATEGORYLIST, Company_ID + " = ? AND " + Inspection_ID + " = ? AND " + CreateDate + " = ?",
                new String[]{company_id, Inspectionid, String.valueOf(StartTime)});
        // Closes the helper's shared connection; the next getter call on this helper reopens it.
        db.close();
    }

    /**
     * Stores the first argument as the signature path on every item row of the report matched by
     * the four keys.
     */
    public void addSignature(String strEmailId, String CompanyID, String Inspectionid, String UserId, long StartTime) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(SigneturePath, strEmailId);

        database.update(TBL_INSPECTIONCATEGORYLIST, contentValues,
                Company_ID + " = ? AND " + Inspection_ID + " = ? AND " + User_ID + " = ? AND " + CreateDate + " = ?",
                new String[]{CompanyID, Inspectionid, UserId, String.valueOf(StartTime)});
    }

    /**
     * Parameter order differs from the sibling methods, with Inspectionid last. All item rows of
     * the report get the new status together, so the report moves between getInspectionList
     * results as a whole.
     */
    public void addUnsent(String str_unsent, String CompanyID, String UserId, long StartTime, String Inspectionid) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Inspection_Report_status, str_unsent);

        database.update(TBL_INSPECTIONCATEGORYLIST, contentValues,
                Company_ID + " = ? AND " + User_ID + " = ? AND " + CreateDate + " = ? AND " + Inspection_ID + " = ?",
                new String[]{CompanyID, UserId, String.valueOf(StartTime), Inspectionid});
    }

    /**
     * Deletes whole item rows, not only their video. It matches by create date, inspection, user
     * and item name, so every item with that name in the report is removed.
     */
    public void delete_Video(long createDate, String inspection_id, String user_id, String categoryitem_name) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TBL_INSPECTIONCATEGORYLIST, CreateDate + " = ? AND " + Inspection_ID + " = ? AND " + User_ID + " = ?"
                + " AND " + CategoryItem_NAME + " = ?", new String[]{String.valueOf(createDate), inspection_id, user_id, categoryitem_name});
    }

    /**
     * Rewrites one item row found by company, user, item id and createDate. Company, item id and
     * date are also written back, but they equal the filter values and do not change. Inspection
     * id, user, paths, emails, groups and the other columns not listed keep their stored values.
     */
    public void updateInspectionForm(String str_userid,String company_id, String category_id, String categorytype_name, String categoryitem_name, String is_ok,
                                     String is_addvideo, String is_actionrequir, String is_comment, long createDate, String comment, String item_id,
                                     String latitude_inspection, String longitude_inspection, String address, String is_ok_complusary, String is_addvideo_complusary,
                                     String is_actionrequir_complusary, String is_comment_complusary, String str_reportid, String str_startDate, String str_endDate,
                                     String str_otherinfo, String str_reportStatus) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Company_ID, company_id);
        values.put(Category_ID, category_id);
        values.put(CategoryType_NAME, categorytype_name);
        values.put(CategoryItem_NAME, categoryitem_name);
        values.put(IS_OK, is_ok);
        values.put(IS_AddVideo, is_addvideo);
        values.put(IS_ActionRequir, is_actionrequir);
        values.put(IS_Comment, is_comment);
        values.put(CreateDate, createDate);
        values.put(Comment, comment);
        values.put(IteamId, item_id);
        values.put(Latitude, latitude_inspection);
        values.put(Longitude, longitude_inspection);
        values.put(Address, address);
        values.put(IS_OK_Complusary, is_ok_complusary);
        values.put(IS_ADDVIDEO_Complusary, is_addvideo_complusary);
        values.put(IS_ACTIONREQUIRE_Complusary, is_actionrequir_complusary);
        values.put(IS_COMMENT_Complusary, is_comment_complusary);
        values.put(Inspection_ReportId, str_reportid);
        values.put(StartDate, str_startDate);
        values.put(EndDate, str_endDate);
        values.put(Other_Info, str_otherinfo);
        values.put(Inspection_Report_status, str_reportStatus);

        // Inspection id is not part of this filter, so two reports that share company, user, item
        // id and create date would both be updated.
        db.update(TBL_INSPECTIONCATEGORYLIST, values, Company_ID + " = ? AND " + User_ID + " = ?"
                        + " AND " + IteamId + " = ? AND " + CreateDate + " = ?",
                new String[]{company_id, str_userid, item_id, String.valueOf(createDate)});
    }

    /**
     * Sets the video path of a single item, picked by the report keys plus itemId; the first
     * argument is the path stored.
     */
    public void upDateVideo(String strEmailId, String CompanyID, String Inspectionid, String UserId, long StartTime, String itemId) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(VideoPath, strEmailId);

        database.update(TBL_INSPECTIONCATEGORYLIST, contentValues,
                Company_ID + " = ? AND " + Inspection_ID + " = ? AND " + User_ID + " = ? AND " + CreateDate + " = ?"
                        + " AND " + IteamId + " = ?", new String[]{CompanyID, Inspectionid, UserId, String.valueOf(StartTime), itemId});
    }

    /**
     * Reads every incident video row with no filter, in the order the cursor returns them.
     */
    public ArrayList<OfflineVideoDB> getOfflineVideoData() {
        ArrayList<OfflineVideoDB> contactList = new ArrayList<>();

        String selectQuery = "SELECT * FROM " + TBL_VIDEO_DATA;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                OfflineVideoDB admin = new OfflineVideoDB();
                admin.setId(Integer.parseInt(cursor.getString(0)));
                admin.setVideoName(cursor.getString(1));
                admin.setDateTime(cursor.getString(2));
                admin.setLatitude(cursor.getString(3));
                admin.setLongitude(cursor.getString(4));
                // Index 5, the device type, is skipped, so the model never receives it.
                admin.setIsUploaded(cursor.getString(6));
                admin.setStrreporttext(cursor.getString(7));
                admin.setStrcreatedate(cursor.getString(8));
                admin.setStrtime(cursor.getString(9));
                admin.setStrPosition(cursor.getString(10));
                admin.setStrStatus(cursor.getString(11));
                admin.setStruser_id_incident(cursor.getString(12));

                contactList.add(admin);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contactList;
    }

    /**
     * Returns the incidents of one user that have a given status, mapping the same columns as
     * getOfflineVideoData.
     */
    public ArrayList<OfflineVideoDB> getAllVideoData(String user_id_incident, String str_status) {
        ArrayList<OfflineVideoDB> contactList = new ArrayList<>();

        String selectQuery = "SELECT * FROM " + TBL_VIDEO_DATA + " WHERE " + USER_ID_INCIDENT + " = ? AND " + STATUS_INCIDENT
                + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{user_id_incident, str_status});

        if (cursor.moveToFirst()) {
            do {
                OfflineVideoDB admin = new OfflineVideoDB();
                admin.setId(Integer.parseInt(cursor.getString(0)));
                admin.setVideoName(cursor.getString(1));
                admin.setDateTime(cursor.getString(2));
                admin.setLatitude(cursor.getString(3));
                admin.setLongitude(cursor.getString(4));
                admin.setIsUploaded(cursor.getString(6));
                admin.setStrreporttext(cursor.getString(7));
                admin.setStrcreatedate(cursor.getString(8));
                admin.setStrtime(cursor.getString(9));
                admin.setStrPosition(cursor.getString(10));
                admin.setStrStatus(cursor.getString(11));

                contactList.add(admin);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contactList;
    }

    /**
     * Changes the status of every video row stamped with this time; with no match, zero rows
     * change.
     */
    public void addIncidentUnsent(String unsent, String time) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(STATUS_INCIDENT, unsent);

        database.update(TBL_VIDEO_DATA, contentValues,
                TIME + " = ?", new String[]{time});
    }

    /**
     * Returns the numbers linked to one incident time, or an empty list.
     */
    public ArrayList<OfflineNumberDB> getOfflineNumberData(String time) {
        ArrayList<OfflineNumberDB> contactList = new ArrayList<>();

        String selectQuery = "SELECT * FROM " + TBL_NUMBER_DATA + " WHERE " + TIME + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{time});

        if (cursor.moveToFirst()) {
            do {
                OfflineNumberDB admin = new OfflineNumberDB();
                admin.setId(Integer.parseInt(cursor.getString(0)));
                admin.setStrtime(cursor.getString(1));
                admin.setStrnumber(cursor.getString(2));

                contactList.add(admin);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contactList;
    }

    /**
     * Returns the recipients stored under one incident time, reading id, time and recipient text
     * by position.
     */
    public ArrayList<OfflineContactDB> getOfflineContactData(String time) {
        ArrayList<OfflineContactDB> contactList = new ArrayList<>();

        String selectQuery = "SELECT * FROM " + TBL_CONTACT_DATA + " WHERE " + TIME + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{time});

        if (cursor.moveToFirst()) {
            do {
                OfflineContactDB contact = new OfflineContactDB();
                contact.setId(Integer.parseInt(cursor.getString(0)));
                contact.setStrtime(cursor.getString(1));
                contact.setStrReceipts(cursor.getString(2));

                contactList.add(contact);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contactList;
    }

    /**
     * Returns the group rows saved for one report, identified by company, user and the report's
     * create date.
     */
    public ArrayList<GroupListModel> getGroupList(String companyId, String str_userid, long createdate) {
        ArrayList<GroupListModel> contactList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TBL_GropList + " WHERE " + C_ID + " = ? AND " +
                U_id + " = ? AND " + Create_Date + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{companyId, str_userid, String.valueOf(createdate)});

        if (cursor.moveToFirst()) {
            do {
                GroupListModel admin = new GroupListModel();
                admin.setId(Integer.parseInt(cursor.getString(0)));
                admin.setComapny_id(cursor.getString(1));
                admin.setStrGroup_id(cursor.getString(2));
                admin.setStrGroupName(cursor.getString(3));
                admin.setIs_select(cursor.getString(4));
                admin.setUser_id(cursor.getString(5));
                // Parsing fails on a NULL date; addGroupData always writes one, so rows inserted
                // through this class parse cleanly.
                admin.setCreateDate(Long.parseLong(cursor.getString(6)));

                contactList.add(admin);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contactList;
    }

    /**
     * Returns "" when no row matches. When several item rows match, each loop pass overwrites the
     * value, so the last row the cursor yields wins. That value is null if its Emails column is
     * NULL.
     */
    public String getEmailId(String comapanyid, String str_userid, long createdate) {
        String emailid = "";
        String selectQuery = "SELECT * FROM " + TBL_INSPECTIONCATEGORYLIST + " WHERE " + Company_ID + " = ? AND " + User_ID + " = ?"
                + " AND " + CreateDate + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{comapanyid, str_userid, String.valueOf(createdate)});
        if (cursor.moveToFirst()) {
            do {
                // The column is looked up by name rather than position, so this read does not
                // depend on the schema order.
                emailid = cursor.getString(cursor.getColumnIndex(Emails));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return emailid;
    }

    /**
     * Sets the selection flag of one group within one report; rows of other reports keep their own
     * flag.
     */
    public void getUpdateGroupList(String isSelect, String comapny_id, String groupid, String userid, long createdate) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(is_Selected, isSelect);

        db.update(TBL_GropList, contentValues, C_ID + " = ? AND " +
                GroupId + " = ? AND " + U_id + " = ? AND " + Create_Date + " = ?",
                new String[]{comapny_id, groupid, userid, String.valueOf(createdate)});
    }

    /**
     * Removes all recipients of one incident; used with deleteNumberListId and
     * deleteItemByItemListId to clear an incident across the three tables.
     */
    public void deleteContactListId(String time) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TBL_CONTACT_DATA, TIME + " = ?", new String[]{time});
        db.close();
    }

    /**
     * Removes the numbers stored under this time and then closes the shared connection.
     */
    public void deleteNumberListId(String time) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TBL_NUMBER_DATA, TIME + " = ?", new String[]{time});
        db.close();
    }

    /**
     * Deletes the video rows of this incident time from the video table and then closes the shared
     * connection.
     */
    public void deleteItemByItemListId(String time) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TBL_VIDEO_DATA, TIME + " = ?", new String[]{time});
        db.close();
    }

    /**
     * Blanks the signature path to an empty string on every item row of the report, leaving the
     * rows themselves in place.
     */
    public void deleteSignature(String CompanyID, String Inspectionid, String UserId, long StartTime) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(SigneturePath, "");

        database.update(TBL_INSPECTIONCATEGORYLIST, contentValues,
                Company_ID + " = ? AND " + Inspection_ID + " = ? AND " + User_ID + " = ? AND " + CreateDate + " = ?",
                new String[]{CompanyID, Inspectionid, UserId, String.valueOf(StartTime)});
    }

    /**
     * Empties the video table. Because the key is AUTOINCREMENT, SQLite keeps its sequence, so new
     * rows continue from the highest id ever used instead of restarting at 1.
     */
    public void deleteAllItem() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("delete from " + TBL_VIDEO_DATA);
        sqLiteDatabase.close();
    }

    /**
     * Empties the contact table; ids keep counting from the previous maximum for the same
     * AUTOINCREMENT reason.
     */
    public void deleteAllItemContact() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("delete from " + TBL_CONTACT_DATA);
        sqLiteDatabase.close();
    }

    /**
     * Empties the number table and closes the shared connection, which later getter calls reopen.
     */
    public void deleteAllItemNumber() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("delete from " + TBL_NUMBER_DATA);
        sqLiteDatabase.close();
    }

    /**
     * Removes every checklist item of every report, for all companies and users.
     */
    public void deleteAllInspectionData() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("delete from " + TBL_INSPECTIONCATEGORYLIST);
        sqLiteDatabase.close();
    }

    /**
     * Removes every group row for all reports; getGroupList returns empty lists until addGroupData
     * adds rows again.
     */
    public void deleteAllGroupData() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("delete from " + TBL_GropList);
        sqLiteDatabase.close();
    }
}
