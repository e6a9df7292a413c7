/*
 * Fills in the meter badge number and a service date-time for one step of a field activity during
 * an upload, and also returns the FA type, its status and the stock locations under the premise's
 * SDO characteristic. read loads the FA and its premise, looks up an open to-do case, then handles
 * only the FA type step whose sequence equals SEQNO. Install steps derive the meter from a stop
 * read or the FA's METERID characteristic; change, read, configuration and remove steps take the
 * meter now at the service point. Instance fields carry values between these branches, and all
 * outputs are written at the end.
 */
package com.norritec.cm.domain.fieldwork.businessService;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.HoldInventoryLookup;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityStepType;
import com.norritec.ccb.domain.admin.meterType.entity.MeterType_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointTypeMeterType_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocation;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocation_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class CmFAUpldbdgNbrAutopopulate extends CmFAUpldbdgNbrAutopopulate_Gen {

	public static Logger logger = LoggerFactory
			.getLogger(CmFAUpldbdgNbrAutopopulate.class);
	
	DataElement rootElement;
	/**
	 * Starts empty, so BADGE_NBR is "" when no branch finds a meter.
	 */
	String badgeNbr="";
	/**
	 * Set to the system time when the object is built, so SERVDTTM returns that value if FA_ID is
	 * blank or no step branch reassigns it.
	 */
	DateTime removalDttm=getSystemDateTime();
	String charVal = null;
	String badgeNumber = null;
	/**
	 * Set by either step branch and read afterwards by the meter type check, which runs only when
	 * this is non-null.
	 */
	Meter_Id meter_Id = null;
	MeterConfiguration_Id meterConfig_Id = null;
	ServicePoint sp = null;
	String case_typ = null;
	Premise_Id premise_Id = null;
	DateTime InstallDateTime = null;
	/**
	 * Trimmed FA type id, compared with CTGRYCOR, UIPDCO and CRPDCO to choose date rules, and
	 * returned as FINALSTR.
	 */
	String fActivityType_Id = null;
	FieldActivityStatusLookup fActivityStatusLookup = null;
	FieldActivity fieldActivity = null;
	
	
	@Override
	protected DataElement read(PageHeader header) 
	throws ApplicationError {
		logger.info("*** Start TimeStamp- read()********"+getSystemDateTime().getTime());
		logger.info("Meter badge Number and ReadDttm autopopulate in FA Upload");
		rootElement = new DataElement();
		String faId = getInputHeader().get(STRUCTURE.HEADER.FA_ID);
		BigInteger seq=getInputHeader().get(STRUCTURE.HEADER.SEQNO);
		// REMOVAL_DTTM is the work date-time input; the removal date-time is derived from it per
		// step below.
		DateTime workDttm = getInputHeader().get(STRUCTURE.HEADER.REMOVAL_DTTM);
		// If work date time is not passed, get System date Time.
		if(isNull(workDttm))
		workDttm =getSystemDateTime();
		// With a blank or null FA_ID all lookups are skipped and only the default outputs are
		// written.
		if(!(isBlankOrNull(faId))){
			FieldActivity_Id fa_Id =  new FieldActivity_Id(faId);
			// A missing FA is reported through addError with the fieldActivityNotFound message.
			if(isNull(fa_Id.getEntity()))
				addError(MessageRepository.fieldActivityNotFound());
			fActivityType_Id = fa_Id.getEntity().getFieldActivityType().getId().getIdValue().trim();
			premise_Id = fa_Id.getEntity().getServicePoint().getPremise().getId();
			// Query the open to do case of the premise
				StringBuffer qryBuff = new StringBuffer("");
				// Selects to-do cases on this premise whose condition is not CLOSED; firstRow
				// keeps one of them when several match.
				qryBuff.append(" from ToDoCase todocase ");
				qryBuff.append(" where todocase.premiseId=:premID ");
				qryBuff.append(" and todocase.caseCondition<>:caseCond ");
				Query<ToDoCase> qry = createQuery(qryBuff.toString());
				qry.bindId("premID",(StringId)premise_Id);
				qry.bindLookup("caseCond", CaseConditionLookup.constants.CLOSED);
				qry.addResult("caseId","todocase");
				ToDoCase toDoCase = qry.firstRow();
				if(notNull(toDoCase))
					case_typ = toDoCase.getCaseStatus().getId().getCaseType().getId().getIdValue();
				// Reads the premise's value for the SDO characteristic type through the shared
				// business component.
				String sdoCharVal=new CmCommonBusinessComp_Impl().getPremiseCharVal(new CharacteristicType_Id("SDO").getEntity(),premise_Id);
				
				System.out.println("sdo char value:"+sdoCharVal);
				Query<StockLocation> queryy=createQuery("from StockLocation stl where stl.parentStockLocationId =:sdoCharVal "
						+ "and stl.holdInventory=:hldInv");
				// The parent stock location id is the five characters at index 3 to 7 of the SDO
				// value, so a value ABCDEFGHIJ gives DEFGH; only locations with inventory hold
				// ALLOWED are listed.
				queryy.bindId("sdoCharVal",(StringId)new StockLocation_Id(sdoCharVal.substring(3, 8)));
				queryy.bindLookup("hldInv",HoldInventoryLookup.constants.ALLOWED);
				String StLocData="";
				// Each id is prefixed by a comma, so locations L1 and L2 give ",L1,L2"; trim
				// removes only whitespace, so the leading comma stays in STK_LOC_CD_FA.
				for(StockLocation stockLoac:queryy.list())
				{
					StLocData= StLocData + "," + stockLoac.getId().getIdValue();
				}
				rootElement.put(STRUCTURE.STK_LOC_CD_FA, StLocData.trim());
			fActivityStatusLookup = fa_Id.getEntity().getFieldActivityStatus(); 
				System.out.println("testing the value of the fa Status"+fActivityStatusLookup);
			sp = fa_Id.getEntity().getServicePoint();
			// Every step of the FA type is visited, but only the one whose sequence equals SEQNO
			// is acted on.
			for (FieldActivityStepType step : (fa_Id
					.getEntity()).getFieldActivityType().getFieldActivityStepTypes().asSet()) {
					if (step.fetchIdStepSequence().equals(seq)) {
						if(step.getFaStepTypeAction().isInstallMeter()) {
								// For FA type CTGRYCOR the meter and date come from the latest
								// stop read of an inactive service point on the premise, not from
								// FA characteristics.
								if(fActivityType_Id.equals("CTGRYCOR")){
										
									// Latest stop meter read of an inactive SP of the premise
									StringBuffer qryBuffer5 = new StringBuffer(
									CmMeterReadConstants.EMPTY.toString());
									MeterRead_Id removalMeterReadId = null;
									// Joins SA/SP rows to the premise's service points with status
									// flag I, newest stop date-time first, so firstRow yields the
									// most recent stop read.
									qryBuffer5.append(" SELECT sasp.STOP_MR_ID FROM ci_sa_sp sasp ");
									qryBuffer5.append(" , CI_SP sp ");
									qryBuffer5.append(" WHERE sp.SP_ID=sasp.SP_ID ");
									qryBuffer5.append(" AND sp.SP_ID IN (SELECT SP_ID FROM CI_SP WHERE PREM_ID=:premID)   ");
									qryBuffer5.append(" AND sp.SP_STATUS_FLG='I' ");
									System.out.println();
									qryBuffer5.append(" ORDER BY stop_dttm desc ");
									PreparedStatement preparedStatement = createPreparedStatement(qryBuffer5
											.toString());
									preparedStatement.bindId("premID",
											(StringId) premise_Id);
									SQLResultRow row = preparedStatement.firstRow();
									if(notNull(row)){
									removalMeterReadId = new MeterRead_Id(
											row.get("STOP_MR_ID").toString());
									}
									DateTime prvrd = (removalMeterReadId
											.getEntity()).getReadDateTime();
									// The install date keeps the stop read's date but takes the
									// fixed time Time(13,2,0); workDttm is overwritten too, so the
									// removal date step below starts from it.
									Time defaultTimeForTwoFAType = new Time(13,2,0);
									DateTime newInstallDateTime = new DateTime(prvrd.getDate(),defaultTimeForTwoFAType);
									removalDttm = newInstallDateTime;
									workDttm = removalDttm;
						// Fetch meter configuration id
									  StringBuilder query = new StringBuilder();
									   // Follows stop read to its meter configuration, then
									   // configuration to its meter, whose trimmed badge number
									   // becomes badgeNbr.
									   query.append(" SELECT "
									   		+ "mr.MTR_CONFIG_ID from ci_mr mr where mr_id=:mrId ");  
									   PreparedStatement preparedStatement1 = createPreparedStatement(query.toString());
									   
									   preparedStatement1.bindId("mrId",(StringId)removalMeterReadId);
									   SQLResultRow row1 = preparedStatement1.firstRow();
									   if(notNull(row1))
									   meterConfig_Id = new MeterConfiguration_Id(
												row1.get("MTR_CONFIG_ID").toString());
						// Fetch meter id from meter configuration
									   StringBuilder query1 = new StringBuilder();
									   query1.append(" SELECT "
									   		+ "mrconfig.MTR_ID from ci_mtr_config mrconfig where mtr_config_id=:mrConfigId ");  
									   PreparedStatement preparedStatement2 = createPreparedStatement(query1.toString());
									   
									   preparedStatement2.bindId("mrConfigId",(StringId)meterConfig_Id);
									   SQLResultRow row2 = preparedStatement2.firstRow();
									   if(notNull(row2)){
									   meter_Id = new Meter_Id(row2.get("MTR_ID").toString());
									   badgeNbr = meter_Id.getEntity().getBadgeNumber().toString().trim();
									   }
									}

						// Fetching Meter Badge Number from characteristics
								
								else{
									// With an open to-do case of type CATEGORY_COR the meter comes
									// from the METERID characteristic, and the date from an
									// inactive-SP stop read, here ordered by INSTALL_DT instead of
									// stop date-time.
									if(notNull(toDoCase) && case_typ.trim().equals("CATEGORY_COR")){
										CharacteristicType_Id meterIdCharType_Id = new CharacteristicType_Id("METERID");
										ListFilter faCharFilter = fa_Id.getEntity().getCharacteristics().createFilter(" where this.id.characteristicType=:meterIdCharType");
										faCharFilter.bindEntity("meterIdCharType", (SimpleKeyedBusinessEntity)meterIdCharType_Id.getEntity());
										if (faCharFilter.listSize() > 0) {
											FieldActivityCharacteristic faChar = (FieldActivityCharacteristic)faCharFilter.firstRow();
											// The meter id is the first foreign-key value of the
											// first METERID characteristic row; the badge is read
											// only if that meter exists.
											String mtrId = faChar.getCharacteristicValueForeignKey1();
											meter_Id = new Meter_Id(mtrId);
										if(!(isNull(meter_Id.getEntity())))
											badgeNbr = meter_Id.getEntity().getBadgeNumber().toString().trim();
										}
								
										// Latest stop meter read of an inactive SP of the premise
										StringBuffer qryBuffer5 = new StringBuffer(
										CmMeterReadConstants.EMPTY.toString());
										MeterRead_Id removalMeterReadId = null;
										qryBuffer5.append(" SELECT sasp.STOP_MR_ID FROM ci_sa_sp sasp  ");
										qryBuffer5.append(" , CI_SP sp ");
										qryBuffer5.append(" WHERE sp.SP_ID=sasp.SP_ID ");
										qryBuffer5.append(" AND sp.SP_ID IN (SELECT SP_ID FROM CI_SP WHERE PREM_ID=:premID)   ");
										qryBuffer5.append(" AND sp.SP_STATUS_FLG='I' ");
										System.out.println();
										qryBuffer5.append(" ORDER BY INSTALL_DT desc ");
										PreparedStatement preparedStatement = createPreparedStatement(qryBuffer5
												.toString());
										preparedStatement.bindId("premID",
												(StringId) premise_Id);
										SQLResultRow row = preparedStatement.firstRow();
										if(notNull(row))
										removalMeterReadId = new MeterRead_Id(
												row.get("STOP_MR_ID").toString());

										DateTime prvrd = (removalMeterReadId
												.getEntity()).getReadDateTime();
										Time defaultTimeForTwoFAType = new Time(13,2,0);
										DateTime newInstallDateTime = new DateTime(prvrd.getDate(),defaultTimeForTwoFAType);
										removalDttm = newInstallDateTime;
										workDttm = removalDttm;
									}
									
									else{
									// In the remaining case only the METERID characteristic is
									// used, workDttm keeps its input value, and the badge is also
									// put on the root element here.
									CharacteristicType_Id meterIdCharType_Id = new CharacteristicType_Id("METERID");
									ListFilter faCharFilter = fa_Id.getEntity().getCharacteristics().createFilter(" where this.id.characteristicType=:meterIdCharType");
									faCharFilter.bindEntity("meterIdCharType", (SimpleKeyedBusinessEntity)meterIdCharType_Id.getEntity());
									if (faCharFilter.listSize() > 0) {
										FieldActivityCharacteristic faChar = (FieldActivityCharacteristic)faCharFilter.firstRow();
										String mtrId = faChar.getCharacteristicValueForeignKey1();
										meter_Id = new Meter_Id(mtrId);
									if(!(isNull(meter_Id.getEntity()))){
										badgeNbr = meter_Id.getEntity().getBadgeNumber().toString().trim();
											rootElement.put(STRUCTURE.BADGE_NBR,badgeNbr);
									}
									
									}
									
								
								}
								}

						// Removal date time initialization
							if (fActivityType_Id.equals("CTGRYCOR")) {
								// For CTGRYCOR the removal date-time is workDttm's date at
								// Time(13,2,0); after the install branch set workDttm to that
								// value, the result equals it.
								Time defaultTimeForTwoFAType = new Time(13,2,0);
								DateTime newRemovalDateTime = new DateTime(workDttm.getDate(),defaultTimeForTwoFAType);
									removalDttm = newRemovalDateTime;
									logger.info("value of the new remvoal read date time is:"+ newRemovalDateTime);
								
							} 
								else {
									if(notNull(workDttm)){
									// Other FA types place the removal one second after the work
									// time, so a work time of 10:00:00 gives 10:00:01.
									removalDttm = workDttm.addSeconds(1);
							}
								}
						
						// MTR TYPE VALIDATION
									
							if(notNull(meter_Id)){
							// The meter's type must be allowed for the service point's type; if no
							// ServicePointTypeMeterType entity exists for the pair,
							// meterTpeSpTypeValidation is reported.
							MeterType_Id meterType_Id = meter_Id.getEntity().getMeterType().getId();
									ServicePointType_Id spType_Id = sp.getDTO().getSpTypeId();
									ServicePointTypeMeterType_Id servicePointTypeMeterType_Id = 
											new ServicePointTypeMeterType_Id(spType_Id, meterType_Id);
									if(isNull(servicePointTypeMeterType_Id.getEntity()))
										addError(MessageRepository.meterTpeSpTypeValidation());
							}
							
								}
						// For change, read, configuration change or remove steps the badge and
						// meter come from the meter now installed at the FA's service point.
						if(step.getFaStepTypeAction().isChangeMeter() || 
								step.getFaStepTypeAction().isReadMeter() || step.getFaStepTypeAction().isChangeMeterConfiguration() || step.getFaStepTypeAction().isRemoveMeter()) {
							
							// Fetch the meter currently installed at the SP
							String SP_MTR_HIST_QUERY = " from ServicePointMeterHistory spHist where spHist.servicePoint=:spId and  "
									+ " spHist.removalDateTime is null";
							// Matches meter history rows of this service point with no removal
							// date-time, that is, the active installation; firstRow takes one if
							// several match, replacing any meter found earlier.
							Query<ServicePointMeterHistory> query = createQuery(SP_MTR_HIST_QUERY);
							query.bindId("spId",(StringId) sp.getId());
							if(query.list().size()>0){
								ServicePointMeterHistory spHist = query.firstRow();
								badgeNbr = spHist.getMeterConfiguration().getMeter().getBadgeNumber().trim();
								meter_Id = spHist.getMeterConfiguration().getMeter().getId();
							}
							
							// Set the removal read date time from the work date time
							if(fActivityType_Id.equals("UIPDCO")||(fActivityType_Id.equals("CRPDCO"))){
							// For UIPDCO and CRPDCO the removal date-time is workDttm's date at
							// Time(13,0,0); other FA types use workDttm unchanged.
							Time defaultTime = new Time(13,0,0);
													DateTime newRemovalDateTime = new DateTime(workDttm.getDate(),defaultTime);
													removalDttm = newRemovalDateTime;
													logger.info("value of the new remvoal read date time is:"+ newRemovalDateTime);
							}
							else
								removalDttm = workDttm;
							}
					}
					}
			}
		// setting output elements
		rootElement.put(STRUCTURE.BADGE_NBR,badgeNbr);
		// SERVDTTM, FINALSTR and FA_STATUS_FLG hold the last values set above, or the
		// construction-time system date-time and nulls when FA_ID was blank.
		rootElement.put(STRUCTURE.SERVDTTM,removalDttm);
		rootElement.put(STRUCTURE.FINALSTR,fActivityType_Id);
		rootElement.put(STRUCTURE.FA_STATUS_FLG,fActivityStatusLookup);
		logger.info("*** End TimeStamp- read()***"+getSystemDateTime().getTime());
		return rootElement;
	}
	}
