/*
 * Builds the response for an open-access meter reading screen for one account, backed by a staging
 * table, cm_open_read_ui_info, that holds one row per meter register. On the first request for an
 * account, read finds the account's electric service point whose CM_OPAC characteristic is Y and
 * takes the meter currently installed there. It lists that meter's registers through getRegIngo,
 * returns them with a zero reading and inserts them as staging rows with status I. Later requests
 * read the staged status and return the staged rows, adding stored readings for S, M and B and the
 * meter read id for M and B. Fields such as root, flag and servicePoint_Id carry state through
 * read, and the status acted on is returned in CHAR_FLD5.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/**
 * Page service whose read method fills root, either from staging rows or from the meter's register
 * setup, using the layout STRUCTURE from the generated superclass.
 */
public class CM_VirtualMeterData extends CM_VirtualMeterData_Gen {

	Logger logger = LoggerFactory.getLogger(CM_VirtualMeterData.class);	
	/**
	 * Response element returned by read; the register list below is created inside it when the
	 * object is built, so rows added in read land here.
	 */
	DataElement root = new DataElement();
	CCBUtils ccbUtils = new CCBUtils();
	ServiceAgreement utilitySa = null; 	
	/**
	 * Read type shown on rows built from register setup or returned for status I; the inserted
	 * staging row itself stores REGULAR in READ_TYPE.
	 */
	String readType = "Regular";
	/**
	 * Remark returned in CHAR_FLD3 and written to READ_REMARK on insert.
	 */
	String mterRmark = "OK";
	/**
	 * Read source returned in MR_SOURCE_CD and written to the staging row's MR_SOURCE_CD on
	 * insert.
	 */
	String mtrreadsource = "OPENACCESS";	
	PreparedStatement preparedstatement;
	PreparedStatement preparedstatement1;
	/**
	 * Configuration of the meter found by the installed-meter query; its trimmed id is stored as
	 * MTR_CONFIG_ID.
	 */
	MeterConfiguration_Id mtrconfigId;
	/**
	 * Taken from header CHAR_FLD1 and used as a meter read id, whose read date becomes the
	 * returned and stored read date.
	 */
	String datefield;
	/**
	 * Status reported in CHAR_FLD5; it stays A when nothing is staged (no installed meter or no
	 * registers) or when the staged status is none of I, S, M or B.
	 */
	String flag = "A";
	/**
	 * Service point chosen in read; when several qualify, the last one visited wins because each
	 * match overwrites it.
	 */
	ServicePoint_Id servicePoint_Id = null;
	/**
	 * Zero reading given to each newly built register row and to rows returned for status I; on
	 * insert its string form becomes REG_READING.
	 */
	BigDecimal readReading = new BigDecimal(0.0);

	/**
	 * Register rows inside root; each newDataElement call adds one row to the response.
	 */
	ItemList<DataElement> registerReadingList = root
			.newList(CM_VirtualMeterData_Gen.STRUCTURE.list_registerList.name);

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("Start of the read method>>>>>>>>>");	
		// Trimmed before it is bound in the staging queries and used to build an Account_Id.
		String accounttId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID).trim();
		logger.info(" account Id is >>>>>>>>>> "+accounttId);
		datefield = getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD1);
		//check whether the account already has rows in the staging table
		preparedstatement = createPreparedStatement(
				"select REGISTER_ID from cm_open_read_ui_info where acct_id=:accounttId");
	    preparedstatement.bindString("accounttId",accounttId,"acct_id");
	    // Only whether a row exists matters here; it decides between building new staging rows and
	    // returning staged ones.
	    SQLResultRow row = preparedstatement.firstRow();
		// No staged rows for this account: build them from its service agreements and meter.
		if (!notNull(row)) {
			logger.info("*****inside else part where data is not found********");
			//write the query to get the SA id from above account							
				Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
				saQry.bindEntity("acct", new Account_Id(accounttId).getEntity());
				for (ServiceAgreement sa : saQry.list()) {
					//check the SA service type
					if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E") && notNull(sa) ){
						//get service point from sa
						Iterator spiter = sa.getServicePoints().asSet().iterator();
						while (spiter.hasNext()) {
							ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint) spiter.next();
							if(sasp.getServicePoint().getServicePointStatus().isAbolished()){
								continue;	
							}
							// The CM_OPAC value is fetched twice, once to test for blank and once
							// to compare; only Y, in either case, selects the point.
							if(!StringUtilities.isBlankOrNull(ccbUtils.retrieveServicePointCharaValues(sasp.getServicePoint(), new CharacteristicType_Id("CM_OPAC").getEntity()))){
								String charVal = ccbUtils.retrieveServicePointCharaValues(sasp.getServicePoint(), new CharacteristicType_Id("CM_OPAC").getEntity());
								if(charVal.equalsIgnoreCase("Y")){
									servicePoint_Id = sasp.getServicePoint().getId();
								}
							}
						}
					}
				}
			
			logger.info("sp id >>>>>>>>>>>"+servicePoint_Id);
			//get the metr id from sp id
			
			logger.info("Getting meter config id and type from sp id >>>>>>>>>>>");
			// Joins meter history, configuration and meter for the chosen point; a null removal
			// date keeps only the meter still installed there.
			Query mtrQuery = createQuery("from ServicePointMeterHistory hist, MeterConfiguration config , Meter mtr " +
					           "where hist.meterConfiguration = config.id and " +
					           " hist.servicePoint=:servicePoint_Id and hist.removalDateTime is null and config.meter.id=mtr.id ");
			mtrQuery.bindId("servicePoint_Id", servicePoint_Id);
			mtrQuery.addResult("configuration_Id", "config.id");
			mtrQuery.addResult("meter", "mtr");
			String mtrConfigType = null;
			String badgeNumber = null;
			String meterSerialNBR = null;
			String meterStatus = null;
			String latestMrId = null;
			String meterReadSource = null;
			String latestReadDTTM = null;
			String meterReadRemark = null;
			
			// With no installed meter nothing is staged, the register list stays empty and flag
			// stays A.
			if (mtrQuery.listSize() > 0) {
				// Only the first row is used when the query returns more than one installed meter.
				QueryResultRow queryResultRow = (QueryResultRow)mtrQuery.firstRow();
				mtrconfigId = (MeterConfiguration_Id) queryResultRow.get("configuration_Id");
				logger.info("*******mtrConfigId********"+mtrconfigId);
				String badgeno = mtrconfigId.getEntity().getMeter().getBadgeNumber();
				logger.info("**badgeno ******"+badgeno);
				String mtrid = mtrconfigId.getEntity().getMeter().getId().getIdValue();
				logger.info("**mtrid ******"+mtrid);
				
				// One response row and one staging row are built per register of the meter.
				List<SQLResultRow> sqlrow=getRegIngo(mtrid);
				for(SQLResultRow resultrow: sqlrow){
					// READ_SEQ is taken as an object and trimmed through its string form, then
					// parsed to a BigInteger below, so it must hold a whole number.
					String seqNo = resultrow.get("READ_SEQ").toString().trim();
					logger.info("**seqNo ******"+seqNo);					
					String uom = resultrow.getString("UOM_CD");
					logger.info("**uom ******"+uom);
					String reg_id = resultrow.getString("REG_ID");
					logger.info("**reg_id ******"+reg_id);
					String tou = resultrow.getString("TOU_CD");
					logger.info("**tou ******"+tou);
					
					// Header fields are rewritten with the same values for each register; the read
					// date comes from the meter read named by datefield.
					root.put(STRUCTURE.BADGE_NBR, badgeno);
					root.put(STRUCTURE.MR_SOURCE_CD, mtrreadsource);
					root.put(STRUCTURE.CHAR_FLD3, mterRmark);
					root.put(STRUCTURE.CHAR_FLD4, new MeterRead_Id(datefield).getEntity().getReadDateTime().getDate().toString());
										
					DataElement pAltLineElement = registerReadingList.newDataElement();

					pAltLineElement.put(STRUCTURE.list_registerList.SEQ_NO, new BigInteger(seqNo));
					pAltLineElement.put(STRUCTURE.list_registerList.REG_ID, reg_id);
					pAltLineElement.put(STRUCTURE.list_registerList.CHAR_FLD2, readType);
					pAltLineElement.put(STRUCTURE.list_registerList.UOM, uom);
					pAltLineElement.put(STRUCTURE.list_registerList.REG_READING,readReading);
					pAltLineElement.put(STRUCTURE.list_registerList.TOU_CD, tou);			
				
					PreparedStatement prepare = createPreparedStatement(
							  new StringBuilder("insert into cm_open_read_ui_info(REGISTER_ID,READ_SEQ,UOM_CD,REG_READING,ACCT_ID,MTR_CONFIG_ID,BADGE_NBR,MR_SOURCE_CD,READ_REMARK,STATUS,READ_DTTM,READ_TYPE,TOU_CD,METER_READ_ID)")
							  .append("values(:regId,'").append(seqNo)
							  	.append("',:uom,").append("'")
							  	.append(readReading.toString().trim()).append("',").append(":acctId,")
							  	.append(":mtrConfigId,:badgeNbr,").append("'")
							  	.append(mtrreadsource).append("','").append(mterRmark).append("',").append("'I'")
							  	.append(",:readdate,'REGULAR',")
							  	.append(":tou,").append("' ')")
				     		 .toString());
					  
					prepare.bindString("regId", reg_id, "REG_ID");
					prepare.bindString("uom", uom, "UOM_CD");
					prepare.bindString("acctId", accounttId, "acct_id");
					prepare.bindString("mtrConfigId", mtrconfigId.getIdValue().trim(), "MTR_CONFIG_ID");
					prepare.bindString("badgeNbr", badgeno, "BADGE_NBR");
					prepare.bindString("tou", tou, "TOU_CD");
					prepare.bindDate("readdate", new MeterRead_Id(datefield).getEntity().getReadDateTime().getDate());
					logger.info("inserting details in custum table >>>>>>>> "+prepare);
					prepare.executeUpdate();					
					flag = "I";
					logger.info("******inserted*******");
				}
			}
		}
		else {
			logger.info("*****where data resides in table*******");
			// The status of the first staged row stands for the whole account.
			preparedstatement1 = createPreparedStatement(
					"select STATUS from cm_open_read_ui_info where acct_id=:acct");
		    preparedstatement1.bindString("acct",accounttId,"acct_id");
			SQLResultRow sqllist = preparedstatement1.firstRow();
			if(notNull(sqllist)){
				String statusVal = sqllist.getString("STATUS");
				logger.info("** statusVal***"+statusVal);
				
				// Status I, as written by the insert above: staged rows are returned with type
				// Regular and the zero reading, not the stored READ_TYPE or REG_READING.
				if (statusVal.trim().equalsIgnoreCase("I")){
					
					//return the values from staging table
					flag = "I";
					logger.info("******inside status I*******");
					preparedstatement1 = createPreparedStatement(
							"select READ_SEQ,BADGE_NBR, REGISTER_ID, UOM_CD,TOU_CD,READ_DTTM from cm_open_read_ui_info where acct_id=:acct");
				    preparedstatement1.bindString("acct",accounttId,"acct_id");
				    List<SQLResultRow> sqlrow=preparedstatement1.list();
				    for(SQLResultRow sqllist1: sqlrow ){
				    	String sequenceNbr = sqllist1.get("READ_SEQ").toString().trim();
						logger.info("**sequenceNbr ******"+sequenceNbr);					
						String regId = sqllist1.getString("REGISTER_ID");
						logger.info("**registerId ******"+regId);
						String uom = sqllist1.getString("UOM_CD");
						logger.info("**UOM_CD ******"+uom);
						String badgno = sqllist1.getString("BADGE_NBR");
						logger.info("**badgno ******"+badgno);
						// READ_DTTM is returned as the string form of its date.
						String readDTTM = sqllist1.getDate("READ_DTTM").toString();
						logger.info("**readDTTM ******"+readDTTM);
						String tou = sqllist1.getString("TOU_CD");
						logger.info("**tou ******"+tou);
						
						// Header fields take each row's values in turn, so after the loop they
						// hold the last row's badge and read date.
						root.put(STRUCTURE.MR_SOURCE_CD, mtrreadsource);
						root.put(STRUCTURE.CHAR_FLD3, mterRmark);
						root.put(STRUCTURE.BADGE_NBR, badgno);
						root.put(STRUCTURE.CHAR_FLD4, readDTTM);
						
						
						DataElement pAltLineElement = registerReadingList.newDataElement();

						pAltLineElement.put(STRUCTURE.list_registerList.SEQ_NO, new BigInteger(sequenceNbr));
						pAltLineElement.put(STRUCTURE.list_registerList.REG_ID, regId);
						pAltLineElement.put(STRUCTURE.list_registerList.CHAR_FLD2, readType);
						pAltLineElement.put(STRUCTURE.list_registerList.UOM, uom);
						pAltLineElement.put(STRUCTURE.list_registerList.REG_READING,readReading);
						pAltLineElement.put(STRUCTURE.list_registerList.TOU_CD, tou);	
						
					}
					
				}else if (statusVal.trim().equalsIgnoreCase("S")){
					// Status S: each staged row is returned with its stored READ_TYPE and
					// REG_READING.
					flag = "S";
				    //return the stored readings from staging table
					logger.info("******inside status S*******");
					preparedstatement1 = createPreparedStatement(
							"select READ_SEQ,TOU_CD, REGISTER_ID,BADGE_NBR, UOM_CD, READ_TYPE, REG_READING, READ_DTTM from cm_open_read_ui_info where acct_id=:acct");
				    preparedstatement1.bindString("acct",accounttId,"acct_id");
				    List<SQLResultRow> sqlrow=preparedstatement1.list();	
					for(SQLResultRow sqllist1: sqlrow){						
						String sequenceNbr = sqllist1.get("READ_SEQ").toString().trim();
						logger.info("**sequenceNbr ******"+sequenceNbr);					
						String regId = sqllist1.getString("REGISTER_ID");
						logger.info("**registerId ******"+regId);
						String uom = sqllist1.getString("UOM_CD");
						logger.info("**UOM_CD ******"+uom);
						String readtype = sqllist1.getString("READ_TYPE");
						logger.info("**READ_TYPE ******"+readtype);
						// Reading rounded to two decimals, half up; for example 123.455 becomes
						// 123.46 and 10 becomes 10.00.
						BigDecimal regReading = sqllist1.getBigDecimal("REG_READING").setScale(2,BigDecimal.ROUND_HALF_UP);
						logger.info("**REG_READING ******"+regReading);
						String readDTTM = sqllist1.getDate("READ_DTTM").toString();
						logger.info("**READ_DTTM ******"+readDTTM);
						String tou = sqllist1.getString("TOU_CD");
						logger.info("**tou ******"+tou);
						String badgno = sqllist1.getString("BADGE_NBR");
						logger.info("**badgno ******"+badgno);
						
						
						
						root.put(STRUCTURE.CHAR_FLD4, readDTTM);
						root.put(STRUCTURE.MR_SOURCE_CD, mtrreadsource);
						root.put(STRUCTURE.CHAR_FLD3, mterRmark);
						root.put(STRUCTURE.BADGE_NBR, badgno);
						
						DataElement pAltLineElement = registerReadingList.newDataElement();

						pAltLineElement.put(STRUCTURE.list_registerList.SEQ_NO, new BigInteger(sequenceNbr));
						pAltLineElement.put(STRUCTURE.list_registerList.REG_ID, regId);
						pAltLineElement.put(STRUCTURE.list_registerList.CHAR_FLD2, readtype);
						pAltLineElement.put(STRUCTURE.list_registerList.UOM, uom);
						pAltLineElement.put(STRUCTURE.list_registerList.REG_READING,regReading);
						pAltLineElement.put(STRUCTURE.list_registerList.TOU_CD, tou);	
						
					}
					
				}else if (statusVal.trim().equalsIgnoreCase("M") || statusVal.trim().equalsIgnoreCase("B") ){
					// For M or B, flag takes that letter; rows are returned as for S, plus the
					// meter read id.
					if (statusVal.trim().equalsIgnoreCase("B")){
						flag = "B";
					}else if (statusVal.trim().equalsIgnoreCase("M")){
						flag = "M";
					}					
					 //return the stored readings and meter read id from staging table
					logger.info("******inside status M and B*******");
					preparedstatement1 = createPreparedStatement(
							"select READ_SEQ,TOU_CD, REGISTER_ID,BADGE_NBR, UOM_CD, READ_TYPE, REG_READING, READ_DTTM,Meter_Read_Id from cm_open_read_ui_info where acct_id=:acct");
				    preparedstatement1.bindString("acct",accounttId,"acct_id");
					List<SQLResultRow> sqlrow=preparedstatement1.list();	
					for(SQLResultRow sqllist1: sqlrow){
						String sequenceNbr = sqllist1.get("READ_SEQ").toString().trim();
						logger.info("**sequenceNbr ******"+sequenceNbr);					
						String regId = sqllist1.getString("REGISTER_ID");
						logger.info("**registerId ******"+regId);
						String uom = sqllist1.getString("UOM_CD");
						logger.info("**UOM_CD ******"+uom);
						String readtype = sqllist1.getString("READ_TYPE");
						logger.info("**READ_TYPE ******"+readtype);
						BigDecimal regReading = sqllist1.getBigDecimal("REG_READING").setScale(2,BigDecimal.ROUND_HALF_UP);
						logger.info("**REG_READING ******"+regReading);
						String readDTTM = sqllist1.getDate("READ_DTTM").toString();
						logger.info("**READ_DTTM ******"+readDTTM);
						// Read from the staged row; with several rows, MR_ID in the header ends up
						// holding the last row's value.
						String mrId = sqllist1.getString("METER_READ_ID");
						logger.info("**mrId ******"+mrId);
						String badgno = sqllist1.getString("BADGE_NBR");
						logger.info("**badgno ******"+badgno);
						String tou = sqllist1.getString("TOU_CD");
						logger.info("**tou ******"+tou);
						
						root.put(STRUCTURE.MR_ID, mrId);
						root.put(STRUCTURE.CHAR_FLD4, readDTTM);
						root.put(STRUCTURE.MR_SOURCE_CD, mtrreadsource);
						root.put(STRUCTURE.CHAR_FLD3, mterRmark);
						root.put(STRUCTURE.BADGE_NBR, badgno);
					
						DataElement pAltLineElement = registerReadingList.newDataElement();

						pAltLineElement.put(STRUCTURE.list_registerList.SEQ_NO, new BigInteger(sequenceNbr));
						pAltLineElement.put(STRUCTURE.list_registerList.REG_ID, regId);
						pAltLineElement.put(STRUCTURE.list_registerList.CHAR_FLD2, readtype);
						pAltLineElement.put(STRUCTURE.list_registerList.UOM, uom);
						pAltLineElement.put(STRUCTURE.list_registerList.REG_READING,regReading);
						pAltLineElement.put(STRUCTURE.list_registerList.TOU_CD, tou);	
											
					}
				}	
		  }
			
		}		
		// Written on every path, including A when no branch set a status.
		root.put(STRUCTURE.CHAR_FLD5, flag);
		return root;
	}
	
	
	/**
	 * Lists reg_id, read_seq, uom_cd and tou_cd from ci_reg for one meter id; read builds one
	 * register entry and one staging row from each result row.
	 */
	private List<SQLResultRow> getRegIngo(String mtrid) {
		PreparedStatement preparedStatement = null;
		preparedStatement = createPreparedStatement(
				" select reg_id,read_seq,uom_cd,tou_cd from ci_reg where " +
                " mtr_id=:mtrid " );
		preparedStatement.bindString("mtrid", mtrid, "MTR_ID");
		
		// An empty list, for a meter with no registers, makes read stage nothing and return no
		// register rows.
		return preparedStatement.list();
	}
	
}
