/*
 * Builds one comma-separated extract row per account for a meter-read download and stores it as an
 * extract entity. fetchDetails collects account, meter and location fields through a database
 * table function and two geo lookups. fetchLastReadDateDetails finds the previous meter read,
 * which a table function may override, and collects its date, remark, source and register readings
 * keyed by unit and time-of-day slot. insertData reads these keys, plus dSDOCode, dBillCycCode,
 * dPreChkId, dAcctId and dCMRIFlg, which neither fetch method sets, from one merged map, flattens
 * them into a fixed column order and creates the entity. writeCMRICSVHeader writes the column
 * names in that same order.
 */
package com.norritec.cm.domain.cmri.download.batch;

import com.ibm.icu.text.SimpleDateFormat;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.api.lookup.CmriExtrFlgLookup;
import com.norritec.cm.domain.cmri.download.maintenanceObj.CmCmriExtr;
import com.norritec.cm.domain.cmri.download.maintenanceObj.CmCmriExtr_DTO;
import com.norritec.cm.domain.cmri.download.maintenanceObj.CmCmriExtr_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.businesscomp.CmMeterReadsBusinessComponant_Impl;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.cm.domain.sbm.bussComp.CommonMethods;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Extends GenericBusinessComponent, which supplies the unqualified helpers used below:
 * createPreparedStatement, getProcessDateTime, notNull, createDTO and addWarning.
 */
public class CommonMethodsCMRI extends GenericBusinessComponent {

	private static Logger logger = LoggerFactory
			.getLogger(CommonMethodsCMRI.class);

	/**
	 * Runs the table function in FETCHACCTDETAILS mode for one account and reads only its first
	 * row. When that row's ERROR_FLG is "Y", the map holds only dErrorFlg and dErrorMsg. Otherwise
	 * it holds the account and meter fields, the creation time and two geo values. An exception at
	 * any step is also turned into dErrorFlg "Y" plus its message, so callers check dErrorFlg
	 * instead of catching.
	 */
	public WeakHashMap<String, Object> fetchDetails(String accountId) {
		CommonMethods commonMethods = new CommonMethods();
		CommonUtils commonUtils = new CommonUtils();
		WeakHashMap<String, Object> fetchDetailsMap = new WeakHashMap<String, Object>();
		StringBuffer query = new StringBuffer();
		query.append(" Select LEGACY_NUMBER, ACCT_ID, CONSUMER_NAME, ADDRESS, MOBILE_NO, CATEGORY, LOAD, MTR_TYPE, MTR_PHASE, ");
		query.append(" SP_ID, MTR_ID, BADGE_NBR, MFG_CD, SERIAL_NBR, MTR_CONFIG_ID,  ERROR_FLG, ERROR_MSG, BSEG_END_RD_DT   ");
		query.append(" from table(CM_CMRI.CM_CMRI_DWN('FETCHACCTDETAILS',:accountId,''))");
		logger.info(query.toString());
		SQLResultRow row = null;
		PreparedStatement preparedStatement = null;
		try {
			preparedStatement = createPreparedStatement(query.toString());
			// The account id is bound as a named parameter rather than concatenated into the query
			// text.
			preparedStatement.bindString("accountId", accountId, null);
			row = preparedStatement.firstRow();
			// The error flag decides the whole shape of the result: on "Y" none of the data keys
			// below are filled.
			if (row.get("ERROR_FLG").toString().equals("Y")) {
				fetchDetailsMap.put("dErrorFlg", "Y");
				fetchDetailsMap.put("dErrorMsg", row.get("ERROR_MSG")
						.toString());
			} else {
				fetchDetailsMap.put("dLegacyNumber", row.get("LEGACY_NUMBER")
						.toString());
				// Commas in the name, and in the address below, become spaces because insertData
				// joins the fields with commas. A comma left inside a value would shift every
				// later column of the row.
				fetchDetailsMap.put("dConsumerName", row.get("CONSUMER_NAME")
						.toString().replace(",", " "));
				fetchDetailsMap.put("dAddress",
						row.get("ADDRESS").toString().replace(",", " "));
				fetchDetailsMap.put("dMobileNumber",
						row.get("MOBILE_NO").toString());
				fetchDetailsMap.put("dCategory", row.get("CATEGORY")
						.toString());
				fetchDetailsMap.put("dLoad", row.get("LOAD").toString());
				fetchDetailsMap.put("dMtrType", row.get("MTR_TYPE").toString());
				// Stored as the raw column object, without toString, so a null phase passes
				// through here and CheckNullInsert later writes it as an empty field.
				fetchDetailsMap.put("dMtrPhase", row.get("MTR_PHASE"));
				fetchDetailsMap.put("dSpID", row.get("SP_ID").toString());
				fetchDetailsMap.put("dMtrId", row.get("MTR_ID").toString());
				fetchDetailsMap.put("dBadgeNumber", row.get("BADGE_NBR")
						.toString());
				fetchDetailsMap.put("dMfgCd", row.get("MFG_CD").toString());
				fetchDetailsMap.put("dSerialNumber",
						row.get("SERIAL_NBR").toString());
				// The batch process date is reformatted from yyyy-MM-dd to dd/MM/yyyy, then the
				// process time is appended after a space with its dots turned into colons. A time
				// that prints as 10.15.30 therefore appears as 10:15:30.
				fetchDetailsMap
						.put("dCreDttm",
								(commonUtils.formatBusinessDate(getProcessDateTime().getDate().toString(), "yyyy-MM-dd","dd/MM/yyyy"))
										+ " "
										+ getProcessDateTime().getTime()
												.toString().replace(".", ":"));
				fetchDetailsMap.put("dMtrConfigId",
						row.get("MTR_CONFIG_ID").toString());
				fetchDetailsMap.put("dBsegEndReadtDt", row.get("BSEG_END_RD_DT").toString());
				// The service point id is read back from the map just filled. The same id feeds
				// two geo lookups, with type codes DTGIS and POLEGIS, whose results become dDTID
				// and dPoleId.
				ServicePoint_Id servicePoint_Id = new ServicePoint_Id(fetchDetailsMap.get("dSpID").toString());
				fetchDetailsMap.put("dDTID", commonMethods.fetchSpGeoDetails(servicePoint_Id, "DTGIS"));
				fetchDetailsMap.put("dPoleId", commonMethods.fetchSpGeoDetails(servicePoint_Id, "POLEGIS"));
			}

		} catch (Exception e) {
			fetchDetailsMap.put("dErrorFlg", "Y");
			fetchDetailsMap.put("dErrorMsg", e.getLocalizedMessage());
			logger.error("Exception from fetchDetails() Function: "
					+ e.getLocalizedMessage() + " for acct_id = " + accountId);
		} finally {
			// Closing in finally releases the statement on both the error path and the success
			// path.
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}
		return fetchDetailsMap;
	}

	/**
	 * Finds the previous meter read for the account and describes it. First the meter-reads
	 * component supplies the last read id. Then the FETCHLASTREAD rows may replace that read, and
	 * the original and replacement ids are logged into cmri_data. Last, the read's date, first
	 * remark, source and register readings are written into the map. Failures in the override step
	 * are only logged, while failures elsewhere set dErrorFlg and dErrorMsg.
	 */
	public WeakHashMap<String, Object> fetchLastReadDateDetails(MeterConfiguration_Id currentMeterConfigurationId,ServicePoint servicePoint,Account account) {
		
		Map<String, MeterRead_Id> getMap = new HashMap<String, MeterRead_Id>();
		CmMeterReadsBusinessComponant_Impl cmMeterReadsBusinessComponant_Impl = new CmMeterReadsBusinessComponant_Impl();
		WeakHashMap<String, Object> returnMap = new WeakHashMap<String, Object>();
   	    StringBuffer query= new StringBuffer();
		PreparedStatement preparedStatement = null; 
		QueryIterator<SQLResultRow> iterator = null;
        SQLResultRow row=null;
        try{
			// The component returns a map keyed by constant names. If it has no LAST_METER_READ_ID
			// entry, lastMeterRead is null, the getEntity call below throws, and the outer catch
			// reports it as an error entry.
			getMap = cmMeterReadsBusinessComponant_Impl
					.getBillSegmentEndReadDateorInstallReadDownload(
							currentMeterConfigurationId, servicePoint, account);
			
			returnMap = new WeakHashMap<String, Object>();
			CommonUtils commonUtils = new CommonUtils();
			MeterRead_Id lastMeterRead = getMap.get(CmMeterReadConstants.LAST_METER_READ_ID
					.toString());
			
			MeterRead meterRead = lastMeterRead.getEntity();
			// The id of the component's read is kept before any override, so the audit insert can
			// record both values.
			String oldMeterRead = meterRead.getId().getIdValue();
			
			// A separate variable for the insert statement lets the inner finally close it
			// alongside the query statement.
			PreparedStatement prepStmt = null;
			
			// This inner try isolates the override lookup and the audit insert. If either fails,
			// meterRead keeps whichever read it last held and processing continues to the register
			// query.
			try { 
					// Empties the shared buffer before building this query, because the same
					// buffer is reused for the register query later.
					query.delete(0, query.toString().length());
					query.append("SELECT MR_ID , OVERRIDE_SWITCH, ERROR_FLG, ERROR_MSG FROM TABLE(CISADM.CM_CMRI.CM_CMRI_DWN('FETCHLASTREAD',:acctId,NULL))");
					logger.info(query.toString());
					String NewMeterRead = null;
					preparedStatement = createPreparedStatement(query.toString());
					preparedStatement.bindString("acctId", account.getId().getIdValue().trim(), null);
					iterator = preparedStatement.iterate();
					 // Every qualifying row replaces meterRead, so when several rows have
					 // OVERRIDE_SWITCH "Y" and ERROR_FLG "N", the last one returned wins. Both
					 // flags are compared without regard to case.
					 while(iterator.hasNext())
					 {
						 row = iterator.next();
						// use the overriding meter read when override switch = 'Y' and ERROR_FLG = 'N'
						 if(notNull(row.get("OVERRIDE_SWITCH").toString().trim())){
							 String overrideSwitch = row.get("OVERRIDE_SWITCH").toString().trim();
							 String errorFlg = row.get("ERROR_FLG").toString().trim();
							 if(overrideSwitch.equalsIgnoreCase("Y") && errorFlg.equalsIgnoreCase("N")){
								 String fetchedMrId = row.get("MR_ID").toString().trim();
								 MeterRead_Id fetchedMeterReadId = new MeterRead_Id(fetchedMrId.toString());
								 meterRead = fetchedMeterReadId.getEntity();
								 // NewMeterRead stays null when no row qualifies.
								 NewMeterRead = meterRead.getId().getIdValue();
								 logger.info("Meter Read overridden");
							 }
								
							
						}
					}
					 
					 
					// record the original and the overriding meter read
					 prepStmt = createPreparedStatement("insert into cisadm.cmri_data"+"(acct_id, old_meter_read, new_meter_read, cre_dttm) "+" values "+"(:acctId, :oldMeterRead, :newMeterRead"+", sysdate)");
					 // The trimmed account id is used here, as in the lookup, so both statements
					 // see the same value.
					 prepStmt.bindString("acctId", account.getId().getIdValue().trim(), null);
					 prepStmt.bindString("oldMeterRead", oldMeterRead, null);
					 // String.valueOf turns a null NewMeterRead into the four-letter text "null",
					 // so a run without any override still inserts a row.
					 prepStmt.bindString("newMeterRead", String.valueOf(NewMeterRead), null);
					 prepStmt.executeUpdate();
				} 
			catch(Exception e){
				// Logged at info level and not rethrown, so a failed override or insert never sets
				// dErrorFlg.
				logger.info("Error in fetching details from function" + e.getLocalizedMessage());
			}
			finally{
				// Both variables are set back to null after closing because the same variables are
				// reused for the register query. The outer finally then closes only whatever they
				// hold at that point.
				if (notNull(iterator)) {
					iterator.close();
					iterator = null;
				}
				if(notNull(preparedStatement))
				{
					preparedStatement.close();
					preparedStatement = null;
				}
				if(notNull(prepStmt))
				{
					prepStmt.close();
				}
			
			}
			
		 // Everything from here to the end of the register loop runs only when a read object is
		 // present.
		 if(notNull(meterRead))
		{
		// Uses the same date and time formatting as dCreDttm in fetchDetails, but applied to the
		// read's own date and time.
		returnMap
				.put("dPrevReadDttm",
						(commonUtils.formatBusinessDate(meterRead.getReadDateTime().getDate().toString(), "yyyy-MM-dd","dd/MM/yyyy"))
								+ " "
								+ meterRead.getReadDateTime()
										.getTime().toString()
										.replace(".", ":"));
		

		// Only the first remark is used. A read without any remark gives an empty string.
		returnMap.put("dPrevReaderRemCd", meterRead.getRemarks().iterator().hasNext() ? (meterRead.getRemarks()
				.iterator().next()).getId().getMeterReaderRemark()
				.getId().getIdValue().toString() : "");

	
		// A read without a source id gives an empty string instead of a null value.
		returnMap.put("dPrevMrSourceCd", notNull(meterRead.getMeterReadSourceId())?meterRead.getMeterReadSourceId().getIdValue().toString():"");
		
	
		// Lists one row per register reading of the chosen read. reg_config joins the left and
		// right digit counts with a colon, so 5 and 2 give "5:2". trunc cuts the reading to two
		// decimals, so 123.456 becomes 123.45. COUNT_REG is the number of result rows that share
		// the row's meter id, and it is repeated on each row.
		query.delete(0, query.toString().length());
		query.append(" Select nbr_of_dgts_lft||':'||nbr_of_dgts_rgt reg_config,  rg.tou_cd, rg.uom_cd, trunc(rd.reg_reading,2) as reg_reading, mr.read_dttm, ");
		query.append(" COUNT(RG.REG_ID)OVER(PARTITION BY RG.MTR_ID) AS COUNT_REG from ci_reg rg, ci_reg_read rd, ci_mr mr ");
		query.append(" where 1=1 ");
		query.append(" and rg.reg_id=rd.reg_id ");
		query.append(" and rd.mr_id=mr.mr_id ");
		query.append(" and mr.mr_id=:mrId");
		logger.info(query.toString());
		// The statement from the override lookup was closed in the inner finally; this variable
		// now holds the register query, which the outer finally closes.
		preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("mrId", meterRead.getId().getIdValue().trim(), null);
		iterator = preparedStatement.iterate();
		

		// The unit code picks a key family. A blank time-of-day code fills the plain reading and
		// its digit configuration. A non-blank code fills a numbered slot only when COUNT_REG is
		// exactly "24" or "27"; any other count leaves time-of-day rows unused. Rows with any
		// other unit are ignored.
		while (iterator.hasNext()) {
			row = iterator.next();			
			String uomCd = row.get("UOM_CD").toString().trim();
			
			// A null TOU_CD becomes an empty string, which the blank checks below treat as "no
			// time-of-day slot".
			String touCd=notNull(row.get("TOU_CD"))?row.get("TOU_CD").toString():"";
			String regReading = row.get("REG_READING").toString().trim();
			String regConfig = row.get("REG_CONFIG").toString().trim();			
			
			// KW rows skip the time-of-day check, so every KW row overwrites the same two keys and
			// the last one returned wins.
			if (uomCd.equals("KW")) {		
				returnMap.put("dnbrDgtsLeftRightKW", regConfig);
				returnMap.put("dPreRegReadKW", regReading);
			}
			
			
			// Only a blank time-of-day code fills the plain KWH reading and its digit
			// configuration.
			if (uomCd.equals("KWH")) {	
				if (isBlankOrNull(touCd))
				{
				returnMap.put("dPreRegReadKWH", regReading);
				returnMap.put("dnbrDgtsLeftRightKWH", regConfig);
				}
				// With a count of 24, seven time-of-day codes map to slots 1 to 7. For example, a
				// row with code "08-18" fills dPreRegReadKWHTOD3. A code not in this list fills
				// nothing, and TOD8 stays unset.
				if(row.getString("COUNT_REG").toString().trim().equals("24") && notBlank(touCd)) {
					if (touCd.trim().equals("22-5:30")){
					returnMap.put("dPreRegReadKWHTOD1", regReading);
					}
					if (touCd.trim().equals("5:30-08")){
					returnMap.put("dPreRegReadKWHTOD2", regReading);
					}
					if (touCd.trim().equals("08-18")){
					returnMap.put("dPreRegReadKWHTOD3", regReading);
					}
					if (touCd.trim().equals("18-18:30")){
					returnMap.put("dPreRegReadKWHTOD4", regReading);
					}
					if (touCd.trim().equals("18:30-19")){
					returnMap.put("dPreRegReadKWHTOD5", regReading);
					}
					if (touCd.trim().equals("19-21")){
					returnMap.put("dPreRegReadKWHTOD6", regReading);
					}
					if (touCd.trim().equals("21-22")){
					returnMap.put("dPreRegReadKWHTOD7", regReading);
					}
				}
				// With a count of 27, eight codes map to slots 1 to 8. Here "08-17:30" fills TOD3
				// and "17:30-18" fills TOD4, so from TOD4 on the slot numbers are one higher than
				// in the 24 case; "08-18" matches no slot at all.
				if(row.getString("COUNT_REG").toString().trim().equals("27")&& notBlank(touCd)) {
					if (touCd.trim().equals("22-5:30")){
					returnMap.put("dPreRegReadKWHTOD1", regReading);
					}
					if (touCd.trim().equals("5:30-08")){
					returnMap.put("dPreRegReadKWHTOD2", regReading);
					}
					if (touCd.trim().equals("08-17:30")){
					returnMap.put("dPreRegReadKWHTOD3", regReading);
					}
					if (touCd.trim().equals("17:30-18")){
					returnMap.put("dPreRegReadKWHTOD4", regReading);}
					if (touCd.trim().equals("18-18:30")){
					returnMap.put("dPreRegReadKWHTOD5", regReading);}
					if (touCd.trim().equals("18:30-19")){
					returnMap.put("dPreRegReadKWHTOD6", regReading);}
					if (touCd.trim().equals("19-21")){
					returnMap.put("dPreRegReadKWHTOD7", regReading);}
					if (touCd.trim().equals("21-22")){
					returnMap.put("dPreRegReadKWHTOD8", regReading);}
				}
			}
			// Same layout as the KWH block, with the same codes and slot numbers, writing the KVAH
			// keys.
			if (uomCd.equals("KVAH")) {	
				if (isBlankOrNull(touCd))
				{
				returnMap.put("dPreRegReadKVAH",
						regReading);
				returnMap.put("dnbrDgtsLeftRightKVAH",
						regConfig);
				}
				if(row.getString("COUNT_REG").toString().trim().equals("24")&& notBlank(touCd)) {
					if (touCd.trim().equals("22-5:30")){
					returnMap.put("dPreRegReadKVAHTOD1", regReading);
					}
					if (touCd.trim().equals("5:30-08")){
					returnMap.put("dPreRegReadKVAHTOD2", regReading);
					}
					if (touCd.trim().equals("08-18")){
					returnMap.put("dPreRegReadKVAHTOD3", regReading);
					}
					if (touCd.trim().equals("18-18:30")){
					returnMap.put("dPreRegReadKVAHTOD4", regReading);
					}
					if (touCd.trim().equals("18:30-19")){
					returnMap.put("dPreRegReadKVAHTOD5", regReading);
					}
					if (touCd.trim().equals("19-21")){
					returnMap.put("dPreRegReadKVAHTOD6", regReading);
					}
					if (touCd.trim().equals("21-22")){
					returnMap.put("dPreRegReadKVAHTOD7", regReading);
					}
				} 
				if(row.getString("COUNT_REG").toString().trim().equals("27") && notBlank(touCd)) {
					if (touCd.trim().equals("22-5:30")){
					returnMap.put("dPreRegReadKVAHTOD1", regReading);
					}
					if (touCd.trim().equals("5:30-08")){
					returnMap.put("dPreRegReadKVAHTOD2", regReading);
					}
					if (touCd.trim().equals("08-17:30")){
					returnMap.put("dPreRegReadKVAHTOD3", regReading);
					}
					if (touCd.trim().equals("17:30-18")){
					returnMap.put("dPreRegReadKVAHTOD4", regReading);
					}
					if (touCd.trim().equals("18-18:30")){
					returnMap.put("dPreRegReadKVAHTOD5", regReading);
					}
					if (touCd.trim().equals("18:30-19")){
					returnMap.put("dPreRegReadKVAHTOD6", regReading);
					}
					if (touCd.trim().equals("19-21")){
					returnMap.put("dPreRegReadKVAHTOD7", regReading);
					}
					if (touCd.trim().equals("21-22")){
					returnMap.put("dPreRegReadKVAHTOD8", regReading);
					}
				}
								
			}
			// KVA keys carry no leading "d", unlike the other families; insertData reads them
			// under these exact names.
			if (uomCd.equals("KVA")) {
				if (isBlankOrNull(touCd))
				{
				returnMap.put("PreRegReadKVA", regReading);
				returnMap.put("dnbrDgtsLeftRightKVA", regConfig);
				}
				if(row.getString("COUNT_REG").toString().trim().equals("24")&& notBlank(touCd)) {
					if (touCd.trim().equals("22-5:30")){
					returnMap.put("PreRegReadKVATOD1", regReading);
					}
					if (touCd.trim().equals("5:30-08")){
					returnMap.put("PreRegReadKVATOD2", regReading);
					}
					if (touCd.trim().equals("08-18")){
					returnMap.put("PreRegReadKVATOD3", regReading);
					}
					if (touCd.trim().equals("18-18:30")){
					returnMap.put("PreRegReadKVATOD4", regReading);
					}
					if (touCd.trim().equals("18:30-19")){
					returnMap.put("PreRegReadKVATOD5", regReading);
					}
					if (touCd.trim().equals("19-21")){
					returnMap.put("PreRegReadKVATOD6", regReading);
					}
					if (touCd.trim().equals("21-22")){
					returnMap.put("PreRegReadKVATOD7", regReading);
					}
				}				
				if(row.getString("COUNT_REG").toString().trim().equals("27")&& notBlank(touCd)) {
					if (touCd.trim().equals("22-5:30")){
					returnMap.put("PreRegReadKVATOD1", regReading);
					}
					if (touCd.trim().equals("5:30-08")){
					returnMap.put("PreRegReadKVATOD2", regReading);
					}
					if (touCd.trim().equals("08-17:30")){
					returnMap.put("PreRegReadKVATOD3", regReading);
					}
					if (touCd.trim().equals("17:30-18")){
					returnMap.put("PreRegReadKVATOD4", regReading);
					}
					if (touCd.trim().equals("18-18:30")){
					returnMap.put("PreRegReadKVATOD5", regReading);
					}
					if (touCd.trim().equals("18:30-19")){
					returnMap.put("PreRegReadKVATOD6", regReading);
					}
					if (touCd.trim().equals("19-21")){
					returnMap.put("PreRegReadKVATOD7", regReading);
					}
					if (touCd.trim().equals("21-22")){
					returnMap.put("PreRegReadKVATOD8", regReading);
					}
				}								
			}
			
		}
		}
		
		} catch (Exception e) {
			// Any failure outside the inner try, including a missing last read, is reported
			// through the map. Entries already written stay in the map next to the error flag.
			returnMap.put("dErrorFlg", "Y");
			returnMap.put("dErrorMsg", e.getLocalizedMessage());
			logger.error("Error from fetchLastReadDateDetails Function for acct_id "+account.getId()+" is "+e.getLocalizedMessage());
		} finally {
			if (notNull(iterator)) {
				iterator.close();
			}
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}
		return returnMap;
	}

	/**
	 * Normalises a map value for the extract row. Null becomes an empty string. A value whose
	 * class name contains "String" is cast to String and trimmed, with a blank one becoming empty.
	 * Any other object is returned unchanged and later printed through its toString.
	 */
	public Object CheckNullInsert(Object obj) {
		
		if(notNull(obj)){
			if (obj.getClass().getName().contains("String")){
				if (notBlank((String)obj)){
					return ((String) obj).trim();
				}
				else{
					return "";
				}
			}
			else{
				return obj;
				}
		}else{
			return "";
			}
		
	}

	/**
	 * Turns a merged detail map into one stored extract record. The status starts as STAGED and
	 * becomes EXCEPTION, with a warning carrying dErrorMsg, when dErrorFlg is "Y". The 58 values
	 * are joined with commas after CheckNullInsert, prefixed with the generated id, and saved
	 * through a new entity. Any exception is logged and swallowed, so the caller gets no signal of
	 * failure.
	 */
	public void insertData(WeakHashMap<String, Object> dataMap) {
		try{
		StringBuffer data = new StringBuffer();
		
    	CmriExtrFlgLookup cmriExtrFlgLookup = CmriExtrFlgLookup.constants.STAGED;
    	if(dataMap.get("dErrorFlg").equals("Y")){
    		cmriExtrFlgLookup = CmriExtrFlgLookup.constants.EXCEPTION;
    		addWarning(MessageRepository.customMessage("Error: ",(String)dataMap.get("dErrorMsg"),
    				" "," "," ")); 
    	}
    	
		// The order of these appends must match writeCMRICSVHeader column for column, after its
		// leading CMRIExtrId. Adding or moving a field means changing both places.
		data.append(CheckNullInsert(dataMap.get("dSDOCode"))+",");
		data.append(CheckNullInsert(dataMap.get("dBillCycCode"))+",");
		data.append(CheckNullInsert(dataMap.get("dPreChkId"))+",");
		data.append(CheckNullInsert(dataMap.get("dLegacyNumber"))+",");
		data.append(CheckNullInsert(dataMap.get("dAcctId"))+",");
		data.append(CheckNullInsert(dataMap.get("dConsumerName"))+",");
		data.append(CheckNullInsert(dataMap.get("dAddress"))+",");
		data.append(CheckNullInsert(dataMap.get("dMobileNumber"))+",");
		data.append(CheckNullInsert(dataMap.get("dCategory"))+",");
		data.append(CheckNullInsert(dataMap.get("dLoad"))+",");
		data.append(CheckNullInsert(dataMap.get("dMtrType"))+",");
		data.append(CheckNullInsert(dataMap.get("dMtrPhase"))+",");
		data.append(CheckNullInsert(dataMap.get("dSpID"))+",");
		data.append(CheckNullInsert(dataMap.get("dMtrId"))+",");
		data.append(CheckNullInsert(dataMap.get("dBadgeNumber"))+",");
		data.append(CheckNullInsert(dataMap.get("dMfgCd"))+ ",");
		data.append(CheckNullInsert(dataMap.get("dSerialNumber"))+",");
		data.append(CheckNullInsert(dataMap.get("dCreDttm"))+",");
		data.append(CheckNullInsert(dataMap.get("dMtrConfigId"))+",");
		data.append(CheckNullInsert(dataMap.get("dBsegEndReadtDt"))+",");
		data.append(CheckNullInsert(dataMap.get("dCMRIFlg"))+",");
		data.append(CheckNullInsert(dataMap.get("dPrevReadDttm"))+",");
		data.append(CheckNullInsert(dataMap.get("dPrevReaderRemCd"))+",");
		data.append(CheckNullInsert(dataMap.get("dPrevMrSourceCd"))+",");
		data.append(CheckNullInsert(dataMap.get("dPreRegReadKWH"))+",");
		data.append(CheckNullInsert(dataMap.get("dPreRegReadKWHTOD1"))+",");
		data.append(CheckNullInsert(dataMap.get("dPreRegReadKWHTOD2"))+",");
		data.append(CheckNullInsert(dataMap.get("dPreRegReadKWHTOD3"))+",");
		data.append(CheckNullInsert(dataMap.get("dPreRegReadKWHTOD4"))+",");
		data.append(CheckNullInsert(dataMap.get("dPreRegReadKWHTOD5"))+",");
		data.append(CheckNullInsert(dataMap.get("dPreRegReadKWHTOD6"))+",");
		data.append(CheckNullInsert(dataMap.get("dPreRegReadKWHTOD7"))+",");
		data.append(CheckNullInsert(dataMap.get("dPreRegReadKWHTOD8"))+",");
		data.append(CheckNullInsert(dataMap.get("dPreRegReadKVAH"))+",");
		data.append(CheckNullInsert(dataMap.get("dPreRegReadKVAHTOD1"))+",");
		data.append(CheckNullInsert(dataMap.get("dPreRegReadKVAHTOD2"))+",");
		data.append(CheckNullInsert(dataMap.get("dPreRegReadKVAHTOD3"))+",");
		data.append(CheckNullInsert(dataMap.get("dPreRegReadKVAHTOD4"))+",");
		data.append(CheckNullInsert(dataMap.get("dPreRegReadKVAHTOD5"))+",");
		data.append(CheckNullInsert(dataMap.get("dPreRegReadKVAHTOD6"))+",");
		data.append(CheckNullInsert(dataMap.get("dPreRegReadKVAHTOD7"))+",");
		data.append(CheckNullInsert(dataMap.get("dPreRegReadKVAHTOD8"))+",");
		data.append(CheckNullInsert(dataMap.get("PreRegReadKVA"))+",");
		data.append(CheckNullInsert(dataMap.get("PreRegReadKVATOD1"))+",");
		data.append(CheckNullInsert(dataMap.get("PreRegReadKVATOD2"))+",");
		data.append(CheckNullInsert(dataMap.get("PreRegReadKVATOD3"))+",");
		data.append(CheckNullInsert(dataMap.get("PreRegReadKVATOD4"))+",");
		data.append(CheckNullInsert(dataMap.get("PreRegReadKVATOD5"))+",");
		data.append(CheckNullInsert(dataMap.get("PreRegReadKVATOD6"))+",");
		data.append(CheckNullInsert(dataMap.get("PreRegReadKVATOD7"))+",");
		data.append(CheckNullInsert(dataMap.get("PreRegReadKVATOD8"))+",");
		data.append(CheckNullInsert(dataMap.get("dPreRegReadKW"))+",");
		data.append(CheckNullInsert(dataMap.get("dDTID"))+",");		
		data.append(CheckNullInsert(dataMap.get("dPoleId"))+",");
		data.append(CheckNullInsert(dataMap.get("dnbrDgtsLeftRightKWH"))+",");
		data.append(CheckNullInsert(dataMap.get("dnbrDgtsLeftRightKVAH"))+",");
		data.append(CheckNullInsert(dataMap.get("dnbrDgtsLeftRightKVA"))+",");
		// The last field has no trailing comma, matching the header's last name.
		data.append(CheckNullInsert(dataMap.get("dnbrDgtsLeftRightKW")));
		// Uses the ICU SimpleDateFormat on the current wall-clock date, not the batch process
		// date, to give six digits in ddMMyy form.
		SimpleDateFormat format= new SimpleDateFormat("ddMMyy");
		String DateToStr = format.format(new Date());
		
		// The extract id is the account id followed by those six digits; account 1234567890 gives
		// a 16-character id. Running the same account twice on the same day produces the same id.
		String cmCmriExtrIdd = dataMap.get("dAcctId")+DateToStr;
		logger.info("Extr Id is " +cmCmriExtrIdd);
		
			// The DTO is filled before its id is set and newEntity is called, so the stored record
			// holds these values.
			CmCmriExtr_DTO cmCmriExtr_dto = createDTO(CmCmriExtr.class);
			CmCmriExtr_Id cmCmriExtr_Id = new CmCmriExtr_Id(cmCmriExtrIdd);
			CmCmriExtr cmCmriExtr = cmCmriExtr_Id.getEntity();
			cmCmriExtr_dto.setAccountId((String)dataMap.get("dAcctId"));
			// The stored row starts with the extract id, giving 59 fields that line up with the 59
			// header names.
			cmCmriExtr_dto.setExtrRow(cmCmriExtrIdd+","+data.toString());
			cmCmriExtr_dto.setExtrDt(getProcessDateTime());
			cmCmriExtr_dto.setCmriExtrFlg(cmriExtrFlgLookup);
			// Status, bill cycle, SDO and pre-check ids are also stored as separate fields, so the
			// record can be filtered without parsing the row text.
			cmCmriExtr_dto.setExcpMsg((String)dataMap.get("dErrorMsg"));
			cmCmriExtr_dto.setBillCycle((String)dataMap.get("dBillCycCode"));
			cmCmriExtr_dto.setSdoID((String)dataMap.get("dSDOCode"));
			cmCmriExtr_dto.setPreChkID((String)dataMap.get("dPreChkId"));

			cmCmriExtr_dto.setId(cmCmriExtr_Id);
			cmCmriExtr = cmCmriExtr_dto.newEntity();
			
			cmCmriExtr.setDTO(cmCmriExtr_dto);		
			logger.info("Acct_id is "+ dataMap.get("acct_id")+ " Id of table is " + cmCmriExtr.getId().getIdValue());
		}catch(Exception e)
		{logger.info("Hii");
			// Logged only; the extract record for this account is simply absent when creation
			// fails.
			logger.error("Exception from insertData() Function: "+ e.getLocalizedMessage() +" for acct_id: " + dataMap.get("acct_id"));
		}	
		
		
	}
	
	/**
	 * Writes the 59 column names, comma-separated with no trailing comma, then a line break from
	 * BufferedWriter.newLine. The names follow the order of the row built in insertData, starting
	 * with the extract id. Write failures propagate as IOException, unlike the other methods,
	 * which handle their own errors.
	 */
	public void writeCMRICSVHeader(BufferedWriter bufferedWriter)
			throws IOException {
		bufferedWriter.write("CMRIExtrId" + ",");
		bufferedWriter.write("SDOCode" + ",");
		bufferedWriter.write("BillCycCode" + ",");	
		bufferedWriter.write("PreChkId" + ",");	
		bufferedWriter.write("LegacyNumber" + ",");
		bufferedWriter.write("AcctId" + ",");
		bufferedWriter.write("ConsumerName" + ",");
		bufferedWriter.write("Address" + ",");
		bufferedWriter.write("MobileNumber" + ",");
		bufferedWriter.write("Category" + ",");
		bufferedWriter.write("Load" + ",");
		bufferedWriter.write("MtrType" + ",");
		bufferedWriter.write("MtrPhase" + ",");
		bufferedWriter.write("SpID" + ",");
		bufferedWriter.write("MtrId" + ",");
		bufferedWriter.write("BadgeNumber" + ",");
		bufferedWriter.write("MfgCd" + ",");
		bufferedWriter.write("SerialNumber" + ",");
		bufferedWriter.write("CreDttm" + ",");
		bufferedWriter.write("MtrConfigId" + ",");
		bufferedWriter.write("BsegEndReadtDt" + ",");
		bufferedWriter.write("CMRIFlg" + ",");
		bufferedWriter.write("PrevReadDttm" + ",");
		bufferedWriter.write("PrevReaderRemCd" + ",");
		bufferedWriter.write("PrevMrSourceCd" + ",");
		bufferedWriter.write("PreRegReadKWH" + ",");
		bufferedWriter.write("PreRegReadKWHTOD1" + ",");
		bufferedWriter.write("PreRegReadKWHTOD2" + ",");
		bufferedWriter.write("PreRegReadKWHTOD3" + ",");
		bufferedWriter.write("PreRegReadKWHTOD4" + ",");
		bufferedWriter.write("PreRegReadKWHTOD5" + ",");
		bufferedWriter.write("PreRegReadKWHTOD6" + ",");
		bufferedWriter.write("PreRegReadKWHTOD7" + ",");
		bufferedWriter.write("PreRegReadKWHTOD8" + ",");
		bufferedWriter.write("PreRegReadKVAH" + ",");
		bufferedWriter.write("PreRegReadKVAHTOD1" + ",");
		bufferedWriter.write("PreRegReadKVAHTOD2" + ",");
		bufferedWriter.write("PreRegReadKVAHTOD3" + ",");
		bufferedWriter.write("PreRegReadKVAHTOD4" + ",");
		bufferedWriter.write("PreRegReadKVAHTOD5" + ",");
		bufferedWriter.write("PreRegReadKVAHTOD6" + ",");
		bufferedWriter.write("PreRegReadKVAHTOD7" + ",");
		bufferedWriter.write("PreRegReadKVAHTOD8" + ",");
		bufferedWriter.write("PreRegReadKVA" + ",");
		bufferedWriter.write("PreRegReadKVATOD1" + ",");
		bufferedWriter.write("PreRegReadKVATOD2" + ",");
		bufferedWriter.write("PreRegReadKVATOD3" + ",");
		bufferedWriter.write("PreRegReadKVATOD4" + ",");
		bufferedWriter.write("PreRegReadKVATOD5" + ",");
		bufferedWriter.write("PreRegReadKVATOD6" + ",");
		bufferedWriter.write("PreRegReadKVATOD7" + ",");
		bufferedWriter.write("PreRegReadKVATOD8" + ",");
		bufferedWriter.write("PreRegReadKW" + ",");
		bufferedWriter.write("DTId" + ",");
		bufferedWriter.write("PoleId" + ",");		
		bufferedWriter.write("nbrDgtsLeftRightKWH" + ",");
		bufferedWriter.write("nbrDgtsLeftRightKVAH" + ",");
		bufferedWriter.write("nbrDgtsLeftRightKVA" + ",");
		bufferedWriter.write("nbrDgtsLeftRightKW");
		bufferedWriter.newLine();
		

	}
	
}
