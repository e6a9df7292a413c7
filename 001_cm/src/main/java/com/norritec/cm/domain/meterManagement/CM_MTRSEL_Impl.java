/*
 * Selects meters for device testing and opens a pending field activity, with its steps, for each
 * meter kept. invoke reads the thresholds from the soft parameters and checks the requested count
 * and activity type. It then runs one SQL query for candidate meters and filters them by months
 * since their last stopped test and months since receipt. For each meter kept it finds the service
 * point through the latest meter configuration, calls getFAId to create the field activity and
 * createFieldActivityStep to insert one row per configured step type. The setters must run before
 * invoke, because invoke and getFAId read the values they store.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.api.lookup.StepUpdateEntityLookup;
import com.norritec.ccb.domain.admin.dispatchGroup.entity.DispatchGroup_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityStepType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityTypeFieldActivityStepTypes;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceOperationalArea;
import com.norritec.ccb.domain.admin.fieldServiceControl.entity.FieldServiceControl_Id;
import com.norritec.ccb.domain.admin.meterType.entity.MeterType;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointEquipment;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.deviceTest.entity.DeviceTest;
import com.norritec.ccb.domain.meterread.deviceTestSelection.algorithm.select.DeviceTestSelectionSelectAlgorithmSpot;
import com.norritec.ccb.domain.meterread.deviceTestSelection.entity.DeviceTestSelection;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.cm.domain.MessageRepository;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CM_MTRSEL_Impl extends CM_MTRSEL_Gen implements DeviceTestSelectionSelectAlgorithmSpot{
	
	Bool bad;  
	/**
	 * sa and ph hold the LT/HT and 1-PH/3-PH parameter values matched against agreement and
	 * service point characteristics; mtrId holds the trimmed id of the meter invoke is currently
	 * checking.
	 */
	String sa, mtrId, ph;
	/**
	 * Lower and upper bounds of the contract quantity range, taken from loadDemandFrom and
	 * loadDemandTo.
	 */
	BigInteger qty1, qty2;
	ServicePoint_Id sp_id;
	ServicePoint sp;
	ServicePointEquipment spqp;
	/**
	 * Dispatch group found by the most recent getFAId call, overwritten on each call.
	 */
	DispatchGroup_Id DISPGPID;
	com.norritec.base.api.datatypes.Date deviceteststopdate;
	/**
	 * Whole months since the last stopped test (null when the meter has none) and since the
	 * meter's received date, recomputed for each candidate.
	 */
	Long monthsdeviceTest,monthsMeterAge;
    boolean istestneedtobedone;
	Meter_Id mid;
	Meter_Id mid1;
	Meter_Id MTR_ID=null;
	/**
	 * Requested device count from setQuantityOfDevicesToSelect; invoke checks it against the
	 * maximum soft parameter and uses it as the row limit of the candidate query.
	 */
	BigInteger devicetEstSelectionQty;
	MeterType meterType;
	MeterConfiguration meterConfiguration;
	ServiceAgreementServicePoint sasp;
	ServicePointMeterHistory sph;
	String spid,said,spid1,said1,said2,spid2,sacofid,mtrid;
	DeviceTest devicetest;
	Date date1,date2;
	Long days;
	DeviceTest dts;
	Bool istestsuccess;
	/**
	 * Field activity type from setFieldActivityType; its id must match the activityType parameter,
	 * excludes meters with a pending activity of this type, and types each new activity.
	 */
	FieldActivityType FATYPE;
	/**
	 * Selection record from setDeviceTestSelection; getFAId links every new field activity to its
	 * id, so it must be set before invoke.
	 */
	DeviceTestSelection tstselid;
	Bool tstselectio_status;
	
	@Override
	public Bool getIsSelectionSuccessful() {
		System.out.println("tst status "+tstselectio_status);
		return Bool.TRUE;
	}
    
	@Override
	public void setDeviceTestSelection(DeviceTestSelection deviceTestSelection) {
		tstselid = deviceTestSelection;
	}

	@Override
	public void setFieldActivityType(FieldActivityType fieldActivityType) {
		FATYPE = fieldActivityType;
	}

	@Override
	public void setQuantityOfDevicesToSelect(BigInteger quantity) {
		devicetEstSelectionQty = quantity;
	}

	@Override
	public void setScheduledDate(Date scheduledDate) {
		
	}

	@Override
	public void setSelectionAlgorithm(Algorithm algorithm) {
		
		
	}
	
	@Override
	public FieldActivity_Id getFAId(ServicePointType_Id SPTYPE, FieldActivityType_Id FATYPE1_ID,ServicePoint_Id SPID) {
		FieldActivity_DTO NewFADTO=null;
		
		 // Operational areas come from the field service class of the activity type; with none, an
		 // error is added instead of building the activity.
		 Set<FieldServiceOperationalArea> opareas = FATYPE1_ID.getEntity().getFieldServiceClass().getFieldServiceOperationalAreas().asSet();
		 if (opareas.size() != 0){
			 java.util.Iterator<FieldServiceOperationalArea> opiter = opareas.iterator(); 
			 FieldServiceOperationalArea oparea;
			 OperationalArea_Id OPAREA_ID = null;
			 // the last operational area of the field service class is used
			 while (opiter.hasNext()){
				 oparea = opiter.next();
				 OPAREA_ID =  oparea.getId().getOperationsArea().getId();
			 }
			System.out.println(OPAREA_ID);
			System.out.println(SPTYPE);
			System.out.println(FATYPE1_ID.getIdValue());
		 // The service point type, operational area and activity type together key the field
		 // service control, whose dispatch group goes onto the new activity.
		 FieldServiceControl_Id  fsc = new FieldServiceControl_Id(SPTYPE,OPAREA_ID,FATYPE1_ID);
		 System.out.println(fsc.getOperationsAreaId());
		 DISPGPID =	 fsc.getEntity().getDispatchGroup().getId();
		
		 NewFADTO = new FieldActivity_DTO();
			
		 NewFADTO.setServicePointId(SPID);
		 // Creation time and scheduled start are both the current system time, so the activity's
		 // start equals its creation.
		 NewFADTO.setCreationDateTime(getSystemDateTime());
		 NewFADTO.setDispatchGroupId(DISPGPID);
		 // Reads the selection stored by setDeviceTestSelection, tying each activity to that
		 // selection run.
		 NewFADTO.setTestSelectionId(tstselid.getId());
		 FieldActivityStatusLookup status = new FieldActivityStatusLookup.Constants().PENDING;
		 NewFADTO.setFieldActivityStatus(status);
		 NewFADTO.setFieldActivityTypeId(FATYPE1_ID);
		 NewFADTO.setScheduleDateTimeStart(getSystemDateTime());
		 
		 // newEntity creates the field activity from the DTO; the method returns the DTO's id.
		 NewFADTO.newEntity();
		 
		 }else {
	        	addError(MessageRepository.forSPAtleastOneOPAREARequired(SPID.getIdValue()));
	        }
		
		 
		 return NewFADTO.getId();
	}
	
	
	

    @Override
    public void createFieldActivityStep(FieldActivity_Id fa, FieldActivityType_Id faType_Id)
    {
    	String sqlQuery = null;
      // Step sequence numbers start at 1 and advance only after a successful insert, so three
      // inserted step types get 1, 2 and 3.
      int seqNum = 1;
      com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id faType = new com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id(faType_Id.getIdValue());
      // Loads the step types configured on the activity type; the loop inserts one step row per
      // entry.
      FieldActivityTypeFieldActivityStepTypes faStepTypes = faType.getEntity().getFieldActivityStepTypes();
      	  for(FieldActivityStepType faStepType : faStepTypes)
    	    { 
    	      FieldActivityStepTypeActionLookup actionLookUp=  faStepType.getFaStepTypeAction();
    	      String faId = fa.getIdValue();
    	      // Columns the step doesn't reference are bound as blank strings of fixed width
    	      // rather than null; between rows only the activity id, sequence, action flag and
    	      // entity flag change.
    	      String faStepTypActFlg = "  ";
    	      String spwanedFaId = "          ";
    	      String acctId = "          ";
    	      String ccId = "          ";
    	      String stepEntityFlg = "    ";
    	      String spItemHisId = "          ";    
    	      String spMtrHisId = "          ";
    	      String spId = "          ";
    	      String itemId = "          ";   
    	      String mrId = "            ";
    	      String mtrCfgMtrId =  "          ";  
    	      String mtrId = "          ";  
    	      String dvTestId = "          ";
    	      int version = 1;
    	      
    	      // map the step type action to the entity the step updates
    	      if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_ITEM))
    	        stepEntityFlg = StepUpdateEntityLookup.constants.ITEM.value();
    	      // An action missing from these checks leaves stepEntityFlg as the blank default.
    	      if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER))
    	        stepEntityFlg = StepUpdateEntityLookup.constants.METER.value();  
    	      if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER_CONFIGURATION))
    	        stepEntityFlg =  StepUpdateEntityLookup.constants.METER_CONFIGURATION.value();
    	      if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_SERVICE_POINT))
    	        stepEntityFlg =  StepUpdateEntityLookup.constants.SERVICE_POINT.value();
    	      if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CONNECT_SERVICE_POINT))
    	        stepEntityFlg =  StepUpdateEntityLookup.constants.SERVICE_POINT.value();
    	      if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CONTACT_CUSTOMER))
    	        stepEntityFlg =  StepUpdateEntityLookup.constants.CUSTOMER_CONTACT.value();
    	      if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.DISCONNECT_SERVICE_POINT))
    	        stepEntityFlg =  StepUpdateEntityLookup.constants.SERVICE_POINT.value();
    	      if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_ITEM))
    	        stepEntityFlg =  StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
    	      if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_METER))
    	        stepEntityFlg =  StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
    	      if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.READ_METER))
    	        stepEntityFlg =  StepUpdateEntityLookup.constants.METER_READ.value();
    	      if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.RECONFIGURE_MULTI_ITEM))
    	        stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
    	      if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_ITEM))
    	        stepEntityFlg =  StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
    	      if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_METER))
    	        stepEntityFlg =  StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
    	      if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TEST_DEVICE))
    	        stepEntityFlg =  StepUpdateEntityLookup.constants.DEVICE_TEST.value();
    	      if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_ITEM))
    	        stepEntityFlg =  StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
    	      if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_METER))
    	        stepEntityFlg =  StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
    	      if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_ITEM))
    	        stepEntityFlg =  StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
    	      if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_METER))
    	        stepEntityFlg =  StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
    	      
    	      // The action column stores the lookup's string form.
    	      faStepTypActFlg = actionLookUp.toString();
    	       
    	      // VALUES has no column list, so the placeholders must stay in the table's column
    	      // order: activity, sequence, action, spawned activity, account, contact, entity
    	      // flag, item history, meter history, service point, item, meter read, configuration
    	      // meter, meter, version, device test.
    	      sqlQuery = "INSERT INTO CI_FA_STEP VALUES(:faId,:seqNum,:faStepTypActFlg,:spwanedFaId,:acctId,:ccId,:stepEntityFlg,:spItemHisId,:spMtrHisId,:spId,:itemId,:mrId,:mtrCfgMtrId,:mtrId,:version,:dvTestId)";
    	      PreparedStatement preparedStatement = null;
    	      try
    	      {
    	        preparedStatement = createPreparedStatement(sqlQuery);
    	        preparedStatement.bindString("faId", faId, "FA_ID");
    	        preparedStatement.bindString("seqNum", String.valueOf(seqNum), "STEP_SEQ_NBR");
    	        preparedStatement.bindString("faStepTypActFlg", faStepTypActFlg, "FA_STEP_TY_ACT_FLG");
    	        preparedStatement.bindString("spwanedFaId", spwanedFaId, "SPAWNED_FA_ID");
    	        preparedStatement.bindString("acctId", acctId, "ACCT_ID");
    	        preparedStatement.bindString("ccId", ccId, "CC_ID");
    	        preparedStatement.bindString("stepEntityFlg", stepEntityFlg, "STP_ENTITY_FLG");
    	        preparedStatement.bindString("spItemHisId", spItemHisId, "SP_ITEM_HIST_ID");
    	        preparedStatement.bindString("spMtrHisId", spMtrHisId, "SP_MTR_HIST_ID");	        
    	        preparedStatement.bindString("spId", spId, "SP_ID");
    	        preparedStatement.bindString("itemId", itemId, "ITEM_ID");
    	        preparedStatement.bindString("mrId", mrId, "MR_ID");
    	        preparedStatement.bindString("mtrCfgMtrId", mtrCfgMtrId, "MTR_CFG_MTR_ID");
    	        preparedStatement.bindString("mtrId", mtrId, "MTR_ID");
    	        preparedStatement.bindString("version", String.valueOf(version), "VERSION");
    	        preparedStatement.bindString("dvTestId", dvTestId, "DV_TEST_ID");
    	        
    	        // A count of zero is only logged; the loop continues and the next step reuses the
    	        // same sequence number.
    	        int i =  preparedStatement.executeUpdate();
    	        if(i>0){
    	          seqNum++;
    	          System.out.println("Step created");
    	        }
    	        else
    	          System.out.println("Unable to create Step");
    	  
    	      }
    	      catch(Exception e){
    	        e.printStackTrace();
    	        // The exception is printed and rethrown, which ends the loop so later steps are
    	        // not inserted; finally still closes the statement.
    	        throw e;
    	      }
    	      finally{
    	          if(preparedStatement != null)
    	            preparedStatement.close();
    	      }
    	     }
    	   	
	        }
    
   @Override
	public void invoke() {	
		// The active user's id limits candidates to accounts whose access groups are granted
		// through that user's data access roles.
		User_Id userId = getActiveContextUser().getId();
		sa = getLT_HT();
		ph = get1_PH_3_PH();
		qty1 = getLoadDemandFrom();
		qty2 = getLoadDemandTo();
		int maxmqnty = getMaxMquantityToselect().intValue();
		String activityType = getActivityType();
		// datesoftparam is the minimum months since the last test and minmAge the minimum months
		// since the meter was received; both are strict lower bounds below.
		int datesoftparam = getMonthsprvTest().intValue();  
		int minmAge = getMinmAge().intValue();
		PreparedStatement pstmt = null;
		PreparedStatement fapstmt = null;
		PreparedStatement selectStatement=null ;
		
		// Requesting more devices than maxMquantityToselect adds an error, for example 50
		// requested against a maximum of 20.
		if(devicetEstSelectionQty.intValue() > maxmqnty){  
			addError(MessageRepository.Invalquantity());
        }
		// The activityType parameter must name the same type that was set, with both sides trimmed
		// before comparing.
		if(!(activityType.trim().equals(FATYPE.getId().getIdValue().trim()))) {  
			addError(MessageRepository.InvalactiVity());
        }

		// The row limit is appended as text from the requested quantity, so asking for 5 devices
		// returns at most 5 candidates before the age checks, and fewer activities may result.
		try {
					// candidate meters: matching phase/voltage characteristics and contract quantity range,
					// visible to the current user and without a pending field activity of this type
					selectStatement = createPreparedStatement("select MTR_ID from ci_mtr_config where mtr_config_id in(select mtr_config_id from ci_sp_mtr_hist where sp_id in(select sp_id from CI_SP_CHAR where char_val=:sacharvalue and sp_id in (select sp_id from ci_sa_sp sasp where sa_id in(select sachar.sa_id from ci_sa_char sachar,ci_sa_cont_qty saqty where saqty.cont_qty between :contactqty1 and :contactqty2 and sachar.char_val=:charval and sachar.sa_id= saqty.sa_id and sachar.sa_id in  (SELECT SA_ID FROM CI_SA WHERE ACCT_ID IN (select ACCT_ID FROM CI_ACCT WHERE ACCESS_GRP_CD IN (select access_grp_cd from ci_acc_grp_dar,ci_dar_usr  where ci_acc_grp_dar.dar_cd = ci_dar_usr.DAR_CD and ci_dar_usr.USER_ID=:USERID)))))))    and ci_mtr_config.mtr_config_id  not in   (select mtr_config_id from ci_sp_mtr_hist where sp_id  in   (select sp_id from CI_FA where FA_STATUS_FLG='P' and FA_TYPE_CD = :FA_TYPE_CD ))   AND ROWNUM <= "+devicetEstSelectionQty.intValue());
					// charval binds the LT/HT value to the agreement characteristic, while
					// sacharvalue binds the 1-PH/3-PH value to the service point characteristic.
					selectStatement.bindString("charval", sa,"CHAR_VAL");
					// SQL BETWEEN includes both ends, so a range from 10 to 50 admits contract
					// quantities of exactly 10 and 50.
					selectStatement.bindBigInteger("contactqty1", qty1);
					selectStatement.bindBigInteger("contactqty2", qty2);
					selectStatement.bindString("sacharvalue", ph,"CHAR_VAL");
					selectStatement.bindString("USERID",userId.getIdValue().trim(), "USER_ID");
					// Meters on a service point with a pending activity of this type are left out
					// of the candidates.
					selectStatement.bindString("FA_TYPE_CD",FATYPE.getId().getIdValue().trim(),"FA_TYPE_CD");
					List<SQLResultRow> rows = selectStatement.list();
					
					for (SQLResultRow row : rows) {
						
						mtrId = (row.getString("MTR_ID")).toString();
						if(mtrId != null)
						{
							mtrId = mtrId.trim();
						}
						System.out.println("***********************************"+row.getString("MTR_ID"));
						// Loads every device test recorded for the meter; only tests with a stop
						// date add to the date list.
						String query4 = "from DeviceTest dts where dts.meterId='"+mtrId+"'";
						Query query5 = createQuery(query4);
			            Iterator deviceTestIterator = query5.list().iterator();

			            ArrayList<Date> lst = new ArrayList<Date>();
			            while(deviceTestIterator.hasNext()) {
			            	DeviceTest  dtsit = (DeviceTest)deviceTestIterator.next();
			            	if(dtsit.getTestStopDateTime() != null) {
			            		deviceteststopdate = dtsit.getTestStopDateTime().getDate();
			            		lst.add(deviceteststopdate);
			            	}
			            }		      
			            com.norritec.ccb.domain.meterread.meter.entity.Meter_Id mtr_id = new Meter_Id(mtrId);
			            // Meter age is the whole months from the meter's received date to the
			            // current system date.
			            monthsMeterAge = getSystemDateTime().getDate().difference(mtr_id.getEntity().getReceivedDate()).getTotalMonths();
			            com.norritec.base.api.datatypes.Date maxdate = null;
			            monthsdeviceTest = null;
			            // With no stop dates monthsdeviceTest stays null, which the check below
			            // treats as never tested; otherwise the latest stop date gives months
			            // since the last test.
			            if(lst!= null && lst.size() > 0) {
			            	 maxdate = Collections.max(lst);
			            	 monthsdeviceTest = getSystemDateTime().getDate().difference(maxdate).getTotalMonths();
			            }
	            
			            // select meters never tested or last tested long enough ago, and old enough
			            if((monthsdeviceTest == null || (monthsdeviceTest > datesoftparam)) && (monthsMeterAge > minmAge)) {
							// Example: with monthsprvTest 12 and minmAge 24, a meter received 30
							// months ago and last tested 14 months ago is kept, while one tested
							// 12 months ago or received 24 months ago is skipped, as both bounds
							// are strict.
							System.out.println("*meterid*****************"+mtrId);
							// Finds service point history rows for the meter configuration with
							// the latest effective date for this meter.
							pstmt = createPreparedStatement("select sp_id  from ci_sp_mtr_hist WHERE MTR_CONFIG_ID= (select A.MTR_CONFIG_ID from ci_mtr_config A  WHERE A.MTR_ID= :mtrId and A.EFF_DTTM =(SELECT MAX(EFF_DTTM) FROM ci_mtr_config B WHERE A.MTR_ID=B.MTR_ID))");
							pstmt.bindString("mtrId", mtrId, "MTR_ID");
							List<SQLResultRow> rows1 = pstmt.list();
							String spid=null;
							// When several rows come back, the last row's service point is the one
							// used.
							for (SQLResultRow row1 : rows1) {
								spid =(row1.getString("SP_ID")).toString().trim();
								System.out.println("spid "+spid);
							}			
							// A meter without service point history gets no field activity, and
							// the loop moves to the next candidate.
							if (spid == null) {
								continue;
							}
							ServicePoint_Id spid_id = new ServicePoint_Id(spid);
							// Creates the pending activity on that service point, dispatched
							// according to its service point type, then inserts its steps.
							FieldActivity_Id fa= getFAId(spid_id.getEntity().getSpType().getId(), FATYPE.getId(), spid_id);
							createFieldActivityStep(fa, FATYPE.getId());
							istestneedtobedone = true;
							bad = Bool.valueOf(istestneedtobedone);
			            }
					}
					
		}finally {
			// Closes the candidate query and the most recent service point lookup even when
			// selection or activity creation throws.
			if (pstmt != null) {
				pstmt.close();
			}
			if(selectStatement !=null) {
					selectStatement.close();
			} 
			if(fapstmt !=null) {
				fapstmt.close();
			}
		}
	}
    
}
