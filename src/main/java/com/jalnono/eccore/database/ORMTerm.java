/*
 * Keeps the terms a user must accept in the local SQLite table termsTable and answers repository
 * questions about them through callbacks. A downloaded list reaches saveList through
 * insertTermListSuccessListener; saveList tags each term as event or client, and insertListByType
 * replaces the stored rows of that type for the current event with the mandatory terms only.
 * Acceptance flows from updateAcceptedTermSuccessListener through update to updateAcceptedTerm,
 * which marks rows accepted. The pending-term checks count unaccepted rows and report a Boolean
 * with code 0. The helper, context and event id are static and are refreshed by getInstance or the
 * public constructor.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.android.volley.Response;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.ITermsRepository;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Term;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

public class ORMTerm extends ORMbase implements DatabaseOperation, IORM, ITermsRepository<Term> {
    /**
     * Shared instance returned by getInstance. The public constructor builds separate objects, but
     * because the helper, context and event id are static, either path overwrites the values every
     * instance reads.
     */
    private static ORMTerm ourInstance = new ORMTerm();
    private static DatabaseHandler.DatabaseHelper dbHelper;
    protected static DatabaseOperationRequest<Term> databaseOperation;
    private static SQLiteDatabase cidatabase;

    /**
     * Writes the context and event id straight into ORMbase's static fields, so other ORM classes
     * that read those inherited fields see these values too.
     */
    public static ORMTerm getInstance(Context context) {
        dbHelper = new DatabaseHandler(context).getDbHelper();
        ORMbase.context = context;
        databaseOperation = new DatabaseOperationRequest<>();
        ORMbase.eventId = Preferences.getString("eventId", "", ORMbase.context);
        return ourInstance;
    }

    /**
     * This constructor does not create the request helper, so methods that use databaseOperation
     * rely on getInstance having run at least once.
     */
    public ORMTerm(Context mContext){
        context = mContext;
        eventId = Preferences.getString("eventId","",context);
        dbHelper = new DatabaseHandler(context).getDbHelper();
    }

    private ORMTerm() {
    }

    @Override
    public void create(SQLiteDatabase cidatabase) {
        // tc_accepted holds the text true or false, which the pending-term queries compare
        // against; tc_requirement holds text such as mandatory.
        cidatabase.execSQL(
                "create table termsTable ("

                        + "tc_type VARCHAR,"
                        + "tc_id VARCHAR,"
                        + "tc_referenceId VARCHAR,"
                        + "tc_purpose VARCHAR,"
                        + "tc_requirement VARCHAR,"
                        + "tc_message VARCHAR,"

                        + "tc_version VARCHAR,"
                        + "tc_currentVersion VARCHAR,"
                        + "tc_content VARCHAR,"

                        + StaticResources.B_TERMS_EVENTID + " VARCHAR,"
                        + "tc_eventTitle VARCHAR,"
                        + "tc_eventShortDescription VARCHAR,"
                        + "tc_eventDescription VARCHAR,"
                        + "tc_accepted VARCHAR"
                        + ")"
        );
    }

    @Override
    public boolean insert(Object object) {
        return false;
    }

    @Override
    public boolean insertList(Object object) {
        return false;
    }

    @Override
    public boolean update(Object object) {
        return false;
    }

    @Override
    public boolean delete(Object object) {
        return false;
    }

    @Override
    public boolean deleteById(Object object, long id) {
        return false;
    }

    @Override
    public Object getById(String id) {
        return null;
    }

    @Override
    public Object getBySearchword(String word) {
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public Integer countByEventByField(String table, String eventid) {
        return null;
    }

    @Override
    public ContentValues getContentValues(Object object) {
        Term term = (Term) object;
        ContentValues cValues = new ContentValues();
        cValues.put("tc_type", term.getType());
        cValues.put("tc_id", term.getId());
        cValues.put("tc_referenceId", term.getReferenceId());
        cValues.put("tc_purpose", term.getPurpose());
        cValues.put("tc_requirement", term.getRequirement());
        cValues.put("tc_message", term.getMessage());

        cValues.put("tc_version", term.getVersion());
        cValues.put("tc_currentVersion", term.getCurrentVersion());
        cValues.put("tc_content", term.getContent());

        // The event column takes the current event id rather than a value from the term, and
        // getEntity fills it from the same field.
        cValues.put(StaticResources.B_TERMS_EVENTID, eventId);
        cValues.put("tc_eventTitle", term.getEventTitle());
        cValues.put("tc_eventShortDescription", term.getEventShortDescription());
        cValues.put("tc_eventDescription", term.getEventDescription());
        cValues.put("tc_accepted", term.getAccepted());

        return cValues;
    }

    @Override
    public Object[] getValuesAsArray(Object object) {
        return null;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        // The Term constructor receives tc_currentVersion before tc_version here, the reverse of
        // their order in create and getContentValues.
        Term term = new Term(
                cursor.getString(cursor.getColumnIndex("tc_type")),
                cursor.getString(cursor.getColumnIndex("tc_id")),
                cursor.getString(cursor.getColumnIndex("tc_referenceId")),
                cursor.getString(cursor.getColumnIndex("tc_purpose")),
                cursor.getString(cursor.getColumnIndex("tc_requirement")),
                cursor.getString(cursor.getColumnIndex("tc_message")),

                cursor.getString(cursor.getColumnIndex("tc_currentVersion")),
                cursor.getString(cursor.getColumnIndex("tc_version")),
                cursor.getString(cursor.getColumnIndex("tc_content")),

                eventId,
                cursor.getString(cursor.getColumnIndex("tc_eventTitle")),
                cursor.getString(cursor.getColumnIndex("tc_eventShortDescription")),
                cursor.getString(cursor.getColumnIndex("tc_eventDescription")),
                cursor.getString(cursor.getColumnIndex("tc_accepted"))
        );
        return term;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String originalQuery) {
        return null;
    }

    /**
     * Keeps only terms whose requirement is exactly mandatory, so three terms marked mandatory,
     * optional and mandatory leave two to insert. getRequirement must not return null, or equals
     * throws.
     */
    public boolean insertListByType(Object object, String type) {
        ArrayList<Term> TermTabList = (ArrayList<Term>) object;
        ArrayList<Term> TermListMandatory = new ArrayList<>();
        for (Term term: TermTabList){
            if(term.getRequirement().equals("mandatory")){
                TermListMandatory.add(term);
            }
        }
        cidatabase = dbHelper.getWritableDatabase();
        // The delete runs first so that saving replaces, rather than adds to, the stored terms of
        // this type and event; rows of the other type and of other events are left in place.
        databaseOperation.delete("termsTable", StaticResources.B_TERMS_EVENTID + "= ? AND tc_type = ?", new String[]{eventId, type}, cidatabase);
        databaseOperation.insertlistWithOutDelete(TermListMandatory, Term.class, cidatabase, "termsTable", this, eventId);
        Utils.exportDatabase(context);
        return true;
    }

    public Response.Listener<Term.NeedAcceptTerms> evaluateTermListSuccessListener(
            final VolleyResponseListener responseListener, final String type) {
        return new Response.Listener<Term.NeedAcceptTerms>() {
            @Override
            public void onResponse(Term.NeedAcceptTerms response) {
                Integer temporalValueSSatus;
                // A null response stores -1 under specialStatus and reports code 50 with no data;
                // responseListener is used without a null check, so callers must pass one.
                if(response == null) {
                    temporalValueSSatus =-1;
                    Preferences.put("specialStatus", temporalValueSSatus, context);
                    responseListener.onResponse(null, 50);
                    return;
                }
                // Code 49 is sent only when both needAcceptTerms and hook are the text true, and
                // both getters must be non-null. Any other combination reports 50 and stores -1.
                if (response.getNeedAcceptTerms().equals("true") && response.getHook().equals("true")) {
                    responseListener.onResponse(response, 49);
                } else {
                    responseListener.onResponse(response, 50);
                    temporalValueSSatus =-1;
                    Preferences.put("specialStatus", temporalValueSSatus, context);
                }
            }
        };
    }

    public Response.Listener<Term.ListTerms> insertTermListSuccessListener(
            final VolleyResponseListener responseListener) {
        return new Response.Listener<Term.ListTerms>() {
            @Override
            public void onResponse(Term.ListTerms response) {
                // The listener passed in must also implement IRepositoryResponse, or this cast
                // throws ClassCastException.
                saveList(response, (IRepositoryResponse) responseListener);
            }
        };
    }

    public Response.Listener<Term> updateAcceptedTermSuccessListener(
            final Term acceptedTerm,final VolleyResponseListener responseListener) {
        return new Response.Listener<Term>() {
            @Override
            public void onResponse(Term response) {
                // The Term from the server is not used; the locally held acceptedTerm is the one
                // marked accepted.
                Log.d("QPQP", "updateAcceptedTermSuccessListener");
                update(acceptedTerm,(IRepositoryResponse) responseListener);
            }
        };
    }

    public boolean updateAcceptedTerm(Object object) {
        cidatabase = dbHelper.getWritableDatabase();
        Term term = (Term)object;
        // Rows are matched by tc_currentVersion only, so every stored term with that current
        // version, of any type or event, is set to accepted: accepting a term whose current
        // version is 2 updates all rows holding 2.
        String[] values = {term.getCurrentVersion()};
        ContentValues contentValues = new ContentValues();
        contentValues.put("tc_currentVersion", term.getCurrentVersion());
        contentValues.put("tc_accepted", "true");
        databaseOperation.update(Term.class, cidatabase, "termsTable", "tc_currentVersion=?", values, contentValues);
        Utils.exportDatabase(context);
        return true;
    }


    /**
     * Writes to the database before notifying, then reports the same term with code 5.
     */
    private void update(Term term, IRepositoryResponse irepositoryResponse) {
        updateAcceptedTerm(term);
        Log.d("QPQP", "update");
        irepositoryResponse.onResponse(term,5);
    }



    @Override
    public void isAnyMandatoryPendingTerm(IRepositoryResponse irepositoryResponse){
        // Counts unaccepted mandatory rows across all events and types and reports true when the
        // count is non-zero. The double-quoted values act as text because SQLite treats a
        // double-quoted word that names no column as a string literal.
        cidatabase = dbHelper.getWritableDatabase();
        Integer integer;
        String sqlQuery = "SELECT COUNT  (*)  FROM termsTable" +
                " WHERE (" +
                "tc_accepted=\"false\" AND " +
                "tc_requirement" +
                "= \"mandatory\" )";
        integer = databaseOperation.count(sqlQuery, cidatabase);
        irepositoryResponse.onResponse(integer != 0, 0);
    }
    @Override
    public void isAnyPendingTerm(IRepositoryResponse irepositoryResponse, IUserRepository iUserRepository) {
        Integer intV;
        Integer intC;

        User user = iUserRepository.getUser();
        // Compares the event column with the user id and tc_accepted with the text "false", as
        // accepted values are stored as the text "true" or "false".
        if (user != null && user.getId() != null) {
            //verificar si hay termino pendiente del eventId
            String sqlQuery = "SELECT COUNT  (*)  FROM termsTable" +
                    " WHERE " +
                    StaticResources.B_TERMS_EVENTID +
                    " = '" +
                    String.valueOf(user.getId()).replace("'", "''") +
                    "' AND tc_accepted='false'";
            cidatabase = dbHelper.getWritableDatabase();
            intV =databaseOperation.count(sqlQuery, cidatabase);
        } else {
            intV = 0;
        }
        cidatabase = dbHelper.getWritableDatabase();
        String sqlQueryC = "SELECT COUNT  (*)  FROM termsTable" +
                " WHERE (" +
                "tc_accepted=\"false\" AND " +
                "tc_requirement" +
                "= \"mandatory\" )";
        intC = databaseOperation.count(sqlQueryC, cidatabase);

        irepositoryResponse.onResponse((intC != 0 && intV != 0), 0);

    }

    @Override
    public void isAnyUserPendingTerm(IUserRepository iUserRepository, IRepositoryResponse irepositoryResponse){
        Integer integer = 0;
        User user = iUserRepository.getUser();
        Boolean result;
        // A null user gives false without a query, and a user with an empty id gives a count of 0
        // and so false. user.getId() must not be null here, or equals throws.
        if (user != null) {
            if (user.getId().equals(""))
                integer = 0;
            else {
                //verificar si hay termino pendiente del eventId
                String sqlQuery = "SELECT COUNT  (*)  FROM termsTable" +
                        " WHERE " +
                        StaticResources.B_TERMS_EVENTID +
                        " = '" +
                        String.valueOf(user.getId()).replace("'", "''") +
                        "' AND tc_accepted='false'";
                cidatabase = dbHelper.getWritableDatabase();
                integer = databaseOperation.count(sqlQuery, cidatabase);
            }
            result= integer != 0;
        }
        else
            result= false;

        irepositoryResponse.onResponse(result, 0);
    }
    @Override
    public void getListByType(String userId, String type, IRepositoryResponse irepositoryTerm) {
        cidatabase = dbHelper.getWritableDatabase();
        // quotes in the id and type are doubled so each literal stays closed
        String sqlQuery = " SELECT * FROM termsTable" +
                " WHERE ( " +
                ((!userId.equals("")) ?
                        StaticResources.B_TERMS_EVENTID + "='" + userId.replace("'", "''") + "' AND " : "") +
                "tc_type='" + String.valueOf(type).replace("'", "''") + "')";

        ArrayList<Term> termList = databaseOperation.getList(this, sqlQuery, cidatabase);
        irepositoryTerm.onResponse(termList, 0);
    }

    @Override
    public void saveList(ArrayList<Term> terms, IRepositoryResponse responseListener) {

    }

    @Override
    public void saveList(Term.ListTerms listTerms, IRepositoryResponse responseListener) {
        ArrayList<Term> termEventArrayList = listTerms.getEventTerms();
        ArrayList<Term> termClientArrayList = listTerms.getClientTerms();
        for (Term term: termEventArrayList){ term.setType("event");}
        for (Term term: termClientArrayList){ term.setType("client");}

        insertListByType(termEventArrayList, "event");
        insertListByType(termClientArrayList, "client");

        responseListener.onResponse(listTerms, 51);
    }

    @Override
    public void getListBySearchwordAndEventid(String searchWord, String eventid, IRepositoryResponse responseListener) {

    }


    @Override
    public void getListBySearchword(String searchWord, IRepositoryResponse responseListener) {

    }


    @Override
    public void getList(String eventId, IRepositoryResponse responseListener) {

    }

    @Override
    public void getObjectById(String campaignId, IRepositoryResponse responseListener) {

    }




    @Override
    public void saveTerm(String userId, Term term, String accepted, IRepositoryResponse responseListener) {
        cidatabase = dbHelper.getWritableDatabase();
        String sqlQuery = "";
        ArrayList<Term> terms = databaseOperation.getList(this, sqlQuery, cidatabase);
        responseListener.onResponse(terms, 0);
    }

    @Override
    public void printErrorLog(String detail) {

    }
}
