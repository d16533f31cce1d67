/*
 * Owns the SQLite schema of the testing database. getInstance builds one helper and passes it to
 * DatabaseManager, which the services use to open connections. On a fresh install onCreate creates
 * every table through initDB and then runs the upgrade steps from version 2 up to VERSION; on an
 * existing database onUpgrade runs one step for each version crossed. Each step first checks
 * sqlite_master or a column list, so a step whose change is already present does nothing.
 */
package com.cyrolix.testing.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.cyrolix.testing.sqlite.dao.BdItemDAO;
import com.cyrolix.testing.sqlite.dao.DataItemClassifyDAO;
import com.cyrolix.testing.sqlite.model.BdFggdSetting;
import com.cyrolix.testing.sqlite.model.BdHarvest;
import com.cyrolix.testing.sqlite.model.BdItem;
import com.cyrolix.testing.sqlite.model.BdJTJSetting;
import com.cyrolix.testing.sqlite.model.BdResult;
import com.cyrolix.testing.sqlite.model.DataItemClassify;
import com.cyrolix.testing.sqlite.model.GssHarvest;
import com.cyrolix.testing.sqlite.model.GssResult;
import com.cyrolix.testing.sqlite.model.GssSampleClassify;
import com.cyrolix.testing.sqlite.model.NkDeliveryArea;
import com.cyrolix.testing.sqlite.model.NkMedicineCode;
import com.cyrolix.testing.sqlite.model.NkProductArea;
import com.cyrolix.testing.sqlite.model.NkResult;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = DatabaseHelper.class.getSimpleName();
    /**
     * Raising this makes Android call onUpgrade on existing databases; each new step needs a case
     * in onUpgrade keyed by the version it upgrades from.
     */
    private static final int VERSION = 8;
    private static final String DB_NAME = "sig_db_testing";

    private static DatabaseHelper instance = null;

    private DatabaseHelper(Context context, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DB_NAME, factory, version);
    }

    private DatabaseHelper(Context context, int version) {
        this(context, null, version);
    }

    private DatabaseHelper(Context context) {
        this(context, VERSION);
    }

    /**
     * The context is used only on the first call; later calls return the existing helper whatever
     * context they pass.
     */
    public synchronized static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);

            // DatabaseManager is given the helper exactly once, when it is created.
            DatabaseManager.initialize(instance);
        }

        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        initDB(db);

        // The loop starts at 2, so upToDbVersion2 is skipped and steps 3 through 8 run; with
        // VERSION 8 that is cases 2 to 7. Their column checks make them harmless if createTableSQL
        // already includes those columns.
        onUpgrade(db, 2, VERSION);

        Log.i(TAG, "数据库(sig_db_testing)初始化完成");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i(TAG, "oldVersion >>> " + oldVersion + "====== newVersion >>> " + newVersion);

        // Case i upgrades from version i to i+1; for example oldVersion 5 and newVersion 8 run
        // cases 5, 6 and 7, ending at version 8.
        for (int i = oldVersion; i < newVersion; i++) {
            switch (i) {
                case 1:
                    upToDbVersion2(db);

                    break;
                case 2:
                    upToDbVersion3(db);

                    break;
                case 3:
                    upToDbVersion4(db);

                    break;
                case 4:
                    upToDbVersion5(db);

                    break;
                case 5:
                    upToDbVersion6(db);

                    break;
                case 6:
                    upToDbVersion7(db);

                    break;
                case 7:
                    upToDbVersion8(db);

                    break;
                // Any version without a case passes through unchanged.
                default:
                    break;
            }
        }
    }

    /**
     * The two settings tables get their initial data right after they are created.
     */
    private static void initDB(SQLiteDatabase db) {
        db.execSQL(BdItem.createTableSQL());
        db.execSQL(BdJTJSetting.createTableSQL());
        db.execSQL(BdJTJSetting.initTableDataSQL());
        db.execSQL(BdFggdSetting.createTableSQL());
        db.execSQL(BdFggdSetting.initTableDataSQL());
        db.execSQL(BdResult.createTableSQL());

        db.execSQL(BdHarvest.createTableSQL());

        db.execSQL(DataItemClassify.createTableSQL());

        db.execSQL(NkResult.createTableSQL());

        db.execSQL(GssSampleClassify.createTableSQL());

        db.execSQL(GssHarvest.createTableSQL());

        db.execSQL(GssResult.createTableSQL());

        db.execSQL(NkMedicineCode.createTableSQL());

        db.execSQL(NkProductArea.createTableSQL());

        db.execSQL(NkDeliveryArea.createTableSQL());
    }

    /**
     * Creates data_item_classify if it is missing and adds effective_day to bd_item; when the
     * column had to be added, existing items and classifications are deleted because those rows
     * have no value for it.
     */
    private static void upToDbVersion2(SQLiteDatabase db) {
        try {
            db.beginTransaction();

            String sql = "select count(*) as c from sqlite_master where type ='table' and name='data_item_classify' ";
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count <= 0) {
                    db.execSQL(DataItemClassify.createTableSQL());
                }
            }
            cursor.close();

            // LIMIT 0 returns no rows, but the cursor still lists the columns, so getColumnIndex
            // returns -1 exactly when the column is absent.
            String sql2 = "SELECT * FROM bd_item LIMIT 0";
            Cursor cursor2 = db.rawQuery(sql2, null);
            int effectiveDayColumnIndex = cursor2.getColumnIndex("effective_day");
            cursor2.close();
            if (effectiveDayColumnIndex == -1) {
                db.execSQL("ALTER TABLE bd_item ADD COLUMN effective_day integer");

                BdItemDAO.getInstance().deleteAll(db);
                DataItemClassifyDAO.getInstance().deleteAll(db);
            }

            // An exception anywhere above skips this line, so endTransaction rolls this step back,
            // the exception is swallowed, and the loop in onUpgrade continues with the next step.
            db.setTransactionSuccessful();
        } catch (Exception e) {

        } finally {
            db.endTransaction();
        }
    }

    private static void upToDbVersion3(SQLiteDatabase db) {
        try {
            db.beginTransaction();

            String sql = "SELECT * FROM nk_result LIMIT 0";
            Cursor cursor = db.rawQuery(sql, null);
            // The same empty cursor serves both column checks and is closed only after the second
            // one.
            int columnIndex = cursor.getColumnIndex("t_value");
            if (columnIndex == -1) {
                db.execSQL("ALTER TABLE nk_result ADD COLUMN t_value varchar(50)");
            }
            columnIndex = cursor.getColumnIndex("c_value");
            if (columnIndex == -1) {
                db.execSQL("ALTER TABLE nk_result ADD COLUMN c_value varchar(50)");
            }
            cursor.close();

            db.setTransactionSuccessful();
        } catch (Exception e) {

        } finally {
            db.endTransaction();
        }
    }

    private static void upToDbVersion4(SQLiteDatabase db) {
        try {
            db.beginTransaction();

            String sql = "SELECT * FROM nk_result LIMIT 0";
            Cursor cursor = db.rawQuery(sql, null);
            // Adds test_standard and type to nk_result, each only if it is missing.
            int columnIndex = cursor.getColumnIndex("test_standard");
            if (columnIndex == -1) {
                db.execSQL("ALTER TABLE nk_result ADD COLUMN test_standard text");
            }
            columnIndex = cursor.getColumnIndex("type");
            if (columnIndex == -1) {
                db.execSQL("ALTER TABLE nk_result ADD COLUMN type varchar(40)");
            }
            cursor.close();

            db.setTransactionSuccessful();
        } catch (Exception e) {

        } finally {
            db.endTransaction();
        }
    }

    private static void upToDbVersion5(SQLiteDatabase db) {
        try {
            db.beginTransaction();

            String sql = "SELECT * FROM nk_result LIMIT 0";
            Cursor cursor = db.rawQuery(sql, null);
            // Adds printed to nk_result if it is missing.
            int columnIndex = cursor.getColumnIndex("printed");
            if (columnIndex == -1) {
                db.execSQL("ALTER TABLE nk_result ADD COLUMN printed varchar(50)");
            }
            cursor.close();

            db.setTransactionSuccessful();
        } catch (Exception e) {

        } finally {
            db.endTransaction();
        }
    }

    // Version 6 has no schema changes.
    private static void upToDbVersion6(SQLiteDatabase db) {
    }

    private static void upToDbVersion7(SQLiteDatabase db) {
        try {
            db.beginTransaction();

            String sql = "SELECT * FROM nk_result LIMIT 0";
            Cursor cursor = db.rawQuery(sql, null);
            // Adds entity_name to nk_result if it is missing.
            int columnIndex = cursor.getColumnIndex("entity_name");
            if (columnIndex == -1) {
                db.execSQL("ALTER TABLE nk_result ADD COLUMN entity_name varchar(255)");
            }
            cursor.close();

            db.setTransactionSuccessful();
        } catch (Exception e) {

        } finally {
            db.endTransaction();
        }
    }

    private static void upToDbVersion8(SQLiteDatabase db) {
        try {
            db.beginTransaction();

            String sql = "SELECT * FROM nk_result LIMIT 0";
            Cursor cursor = db.rawQuery(sql, null);
            // Adds harvest_type to nk_result if it is missing.
            int columnIndex = cursor.getColumnIndex("harvest_type");
            if (columnIndex == -1) {
                db.execSQL("ALTER TABLE nk_result ADD COLUMN harvest_type varchar(10)");
            }
            cursor.close();

            db.setTransactionSuccessful();
        } catch (Exception e) {

        } finally {
            db.endTransaction();
        }
    }

    /**
     * A standalone entry point that prints one table's create statement; nothing in this class
     * calls it.
     */
    public static void main(String[] args) {
        System.out.println(BdFggdSetting.createTableSQL());
    }
}
