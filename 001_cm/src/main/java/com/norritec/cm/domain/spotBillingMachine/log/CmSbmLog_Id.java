package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Id class for a character key entity
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class CmSbmLog_Id extends EntityCompositeId<CmSbmLog> {

   /**
    * A static instance representing a null Id. 
    */
   public static final CmSbmLog_Id NULL = new CmSbmLog_Id(CmSbmBatchLog_Id.NULL,"");

   /**
    * List of constructor fields
    */
   private static Collection<String> constructorFields = new ArrayList<String>();
   static {
      // Column order matches toMap: the two batch log key columns first, then ACCT_ID. The map
      // constructor reads the same names.
      constructorFields.add("BATCH_JOB_ID");
      constructorFields.add("BATCH_CD");
      constructorFields.add("ACCT_ID");
   }

   /**
    * The transient entity version of the _cmSbmBatchLog;
    */
   private transient CmSbmBatchLog _cmSbmBatchLog;

   /**
    * The ID version of the _cmSbmBatchLog;
    */
   private CmSbmBatchLog_Id _cmSbmBatchLogId;

   /**
    * Backing field for accountId;
    */
   private String _accountId;

   /**
    * Constructs the Id members from the batch log entity and account id. 
    * 
    * @param cmSbmBatchLog The _cmSbmBatchLog value.
    * @param accountId The _accountId value.
    */
   public CmSbmLog_Id(CmSbmBatchLog cmSbmBatchLog, String accountId) {

      // Setting the entity also sets the batch log id from it; a null entity leaves both null.
      setCmSbmBatchLog(cmSbmBatchLog);
      setAccountId(accountId);
   }

   /**
    * Constructs the Id members from the batch log id and account id. 
    * 
    * @param cmSbmBatchLogId The _cmSbmBatchLogId value.
    * @param accountId The _accountId value.
    */
   public CmSbmLog_Id(CmSbmBatchLog_Id cmSbmBatchLogId, String accountId) {

      setCmSbmBatchLogId(cmSbmBatchLogId);
      setAccountId(accountId);
   }

   /**
    * Constructs the Id from a map of column values.
    * 
    * @param valuePairs The column values keyed by column name
    */
   public CmSbmLog_Id(Map<String, Object> valuePairs) {
      super(valuePairs);
      Map<String, Object> subMap;
     
      // Only the two parent key columns go in, so the batch log id is built from its own columns
      // without ACCT_ID.
      subMap = new HashMap<String,Object>();
	  subMap.put("BATCH_JOB_ID",
		         valuePairs.get("BATCH_JOB_ID"));
	  subMap.put("BATCH_CD",
		         valuePairs.get("BATCH_CD"));
	  setCmSbmBatchLogId(new CmSbmBatchLog_Id(subMap));

      // ACCT_ID must hold a String or null; any other type fails this cast.
      setAccountId((String)valuePairs.get("ACCT_ID"));

   }

   /**
    * No-argument constructor
    */
   private CmSbmLog_Id() {
      super();
   }

   /**
    * Translates this instance into a Map.
    */
   public Map<String, Object> toMap() {

      // LinkedHashMap keeps the columns in the order of constructorFields.
      Map<String, Object> map = new LinkedHashMap<String, Object>();

      Map<String, Object> subMap;

      // Falling back to the NULL id keeps all three keys present even when no batch log is set.
      if (_cmSbmBatchLogId != null) {
         subMap = _cmSbmBatchLogId.toMap();
      }
      else {
         subMap = CmSbmBatchLog_Id.NULL.toMap();
      }
	   
      map.put("BATCH_JOB_ID",
              subMap.get("BATCH_JOB_ID"));
      map.put("BATCH_CD",
              subMap.get("BATCH_CD"));

      map.put("ACCT_ID", _accountId);

      return map;
   }

   /**
    * Gets the _cmSbmBatchLog value, loading it from its Id when needed.
    */
   public CmSbmBatchLog getCmSbmBatchLog() {
      if (_cmSbmBatchLog == null) {
         // Loaded once and cached. The field is transient, so after deserialization it is loaded
         // again from the id, which must then be non-null.
         _cmSbmBatchLog = _cmSbmBatchLogId.getEntity();
      }

      return _cmSbmBatchLog;
   }

   private void setCmSbmBatchLog(CmSbmBatchLog aValue) {
      _cmSbmBatchLog = aValue;

      if (aValue == null) {
         _cmSbmBatchLogId = null;
      }
      else {
         _cmSbmBatchLogId = aValue.getId();
      }
   }

   private void setCmSbmBatchLogId(CmSbmBatchLog_Id anId) {

      _cmSbmBatchLogId = anId;
   }

   public CmSbmBatchLog_Id getCmSbmBatchLogId() {

      return _cmSbmBatchLogId;
   }

   /**
    * Gets the _accountId value.
    */
   public String getAccountId() {

      return _accountId;
   }

   private void setAccountId(String value) {
      // At most 10 characters. The value is then upper-cased, so "ab1" and "AB1" give equal ids; a
      // null stays null.
      _accountId = validateAndFormatStringComponent("ACCT_ID                       ", value, 10, false);
      _accountId = (_accountId == null) ? null : _accountId.toUpperCase();
   }

   /**
    * Getter for the "entity name".
    */
   public String getEntityName() {

      return "cmSbmLog";
   }

   /**
    * Returns the many-to-one property list. This method has no parameters. 
    */
   public String[] getManyToOneProperties() {

      String[] manyToOne = { "cmSbmBatchLogId" };
      return manyToOne;
   }

   /**
    * Returns the simple property list. This method has no parameters. 
    */
   public String[] getSimpleProperties() {

      String[] simpleProperties = { "accountId" };
      return simpleProperties;
   }

   /**
    * Returns a list of the implied constructor fields.
    */
   protected Collection<String> getConstructorFields() {

      return constructorFields;
   }

   /**
    * Returns a list of foreign key properties that may be null.
    */
   public List<String> getAllowedNullProperties() {

      // Empty: none of the foreign key properties may be null.
      List<String> props = new ArrayList<String>();

      return props;
   }

   /**
    * Returns the class of the entity that this Id relates to.
    */
   public Class<CmSbmLog> getEntityInterface() {

      return CmSbmLog.class;
   }
}
