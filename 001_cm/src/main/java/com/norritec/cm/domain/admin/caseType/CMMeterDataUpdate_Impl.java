/*
 * Enter-status algorithm that applies meter changes, entered as case characteristics, to the meter
 * installed at the case's premise. setCase must run before invoke. invoke first calls
 * fetchPreviousValue, which loads the installed meter's badge, serial, model and manufacturer into
 * fields. It then compares each characteristic with those values and writes the changed ones
 * through one Meter DTO. After saving, it pairs a new manufacturer with the model code now stored,
 * sets the constant of every register on the meter to one, and adds a case log holding the old
 * values.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.manufacturer.entity.Manufacturer_Id;
import com.norritec.ccb.domain.admin.manufacturer.entity.Model_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_DTO;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_DTO;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseLogs;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @BusinessComponent
 */

public class CMMeterDataUpdate_Impl extends CMMeterDataUpdate_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Case being processed, stored by setCase; invoke reads its characteristics, premise and logs,
	 * and createCaseLog appends to its logs.
	 */
	ToDoCase toDoCase;
	
	/**
	 * Old meter values captured by fetchPreviousValue; invoke compares the characteristics against
	 * them, and createCaseLog writes the badge, serial and manufacturer into the log text.
	 */
	String badgeNo = "";
	String mtrmanufacturer = "";
	String sr_no = "";
	String mltfctr = "";
	String ratOfMtr = "";
	/**
	 * Manufacturer of the installed meter, reused when only the model code changes through MTRRT.
	 */
	Manufacturer_Id manufacturer_Id=null;
    /**
     * New manufacturer from the MANFTR characteristic, set only when it differs from the current
     * one.
     */
    Manufacturer_Id manufacturer_Id1=null;
    /**
     * Keys of the installed meter and its service point meter history row; invoke dereferences
     * both, so it relies on fetchPreviousValue having found an installed meter.
     */
    Meter_Id meter_Id = null;
    ServicePointMeterHistory_Id servicePointMeterHistory_Id =null;
    Pattern pattern=null;
	
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase todoCase) {
		toDoCase = todoCase;
	}

	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	public void invoke() {
		// caseLog marks a badge or serial change, meterData any change to the Meter DTO, and
		// meterManufacturerData a new manufacturer; after the loop these flags decide what is
		// saved and logged.
		boolean caseLog = false;
		boolean meterData = false;
		boolean meterManufacturerData = false;
		boolean spMeterHistData = false;
		
		fetchPreviousValue();	// Fetch Old Meter data
	
		// The DTO is taken once before the loop, so every changed characteristic builds up on the
		// same copy before a single save.
		Meter_DTO meter_DTO=meter_Id.getEntity().getDTO();
		ServicePointMeterHistory_DTO servicePointMeterHistory_DTO = servicePointMeterHistory_Id.getEntity().getDTO();

		// get the set of case characteristics
		Set<CaseCharacteristic> caseCharacteristics = toDoCase.getCharacteristics().asSet();
		CaseCharacteristic caseChar;
		
		Iterator<CaseCharacteristic> accountCharIterator = caseCharacteristics.iterator();
		while (accountCharIterator.hasNext()) {
			
			caseChar =accountCharIterator.next();
			// The characteristic type code chooses which meter field the value targets; other
			// types fall through every branch and are ignored.
			String charType=caseChar.fetchIdCharacteristicType().getId().getIdValue().trim();
			
			if (charType.equalsIgnoreCase("BADGNO")){
				
				String bdgNbrValue=caseChar.getAdhocCharacteristicValue().toString().trim();
				
				if (bdgNbrValue.length() > 30) {					//Validation for Badge Number length 30 characters
					addError(MessageRepository.validateBadgeNumLength());
				}
				if (!CommonUtils.isAlphanumeric(bdgNbrValue)) {	// Badge Number must be in upper case
					addError(MessageRepository.isNumberOrCharacterInUpperCase());
				}
				
				// The comparison ignores case, so changing only letter case, e.g. old ab12 to new
				// AB12, does not count as a change.
				if(!bdgNbrValue.equalsIgnoreCase(badgeNo)) {
					caseLog=true;
					meterData=true;
					// Badge Number has changed: write it to the Meter and log the old value
					meter_DTO.setBadgeNumber(bdgNbrValue);
					}
				
			}else if(charType.equalsIgnoreCase("SERLNO")) {

				String srNoValue=caseChar.getAdhocCharacteristicValue().toString().trim();
				 if(notNull(srNoValue))
			       {	
				if(srNoValue.length()>17)			//Validation for Meter Serial Number length
				{
					
					addError(MessageRepository.validateSrNumLength());
				}
				// Allows only upper-case letters, digits and hyphens, e.g. SN-0042 passes while
				// sn-0042 adds an error.
				pattern = Pattern.compile("^[A-Z0-9-]*$");
	            Matcher matcher=pattern.matcher(srNoValue);
	            if(!matcher.matches())
	            {
	            	addError(MessageRepository.isNumberOrCharacterInUpperCase());
	            }                               //Serial Number must be in upper case
				if(!srNoValue.equalsIgnoreCase(sr_no)){
					caseLog=true;
					meterData=true;
					// Serial Number has changed: write it to the Meter and log the old value
					meter_DTO.setSerialNumber(srNoValue);
					}
			       }
				
			}
			else if (charType.equalsIgnoreCase("MTRRT")) {
			
				// MTRRT and MANFTR read the characteristic value, not the adhoc value that badge
				// and serial use.
				String  mtrRt=caseChar.getCharacteristicValue().toString().trim();
				
				if (!ratOfMtr.equalsIgnoreCase(mtrRt)) {
					meterData=true;
					
					// The new model keeps the current manufacturer and takes the new code; this
					// branch sets no caseLog flag, so a change to the model alone is saved without
					// a log entry.
					meter_DTO.setModelId(new Model_Id(manufacturer_Id, mtrRt));
					
				}
				
			
			} else if(charType.equalsIgnoreCase("MANFTR")) {
			
				String mtrRt=caseChar.getCharacteristicValue().toString().trim();
				if (!mtrmanufacturer.equalsIgnoreCase(mtrRt)) {
					meterManufacturerData=true;
                    // Only stored here; it is applied after the Meter save below, so it combines
                    // with whatever model code is current by then.
                    manufacturer_Id1=new Manufacturer_Id(mtrRt);
				  } 
			}
		      }
		
		// Nothing differed from the installed meter, so the user is asked to enter a new value.
		if (!meterData && !spMeterHistData && !meterManufacturerData) {
			addError(MessageRepository.anyNewCharValue());
		}
		
		if(meterData) {
			meter_Id.getEntity().setDTO(meter_DTO);
		}
		if(spMeterHistData) {
			servicePointMeterHistory_Id.getEntity().setDTO(servicePointMeterHistory_DTO);
		}
		if(meterManufacturerData) {
		
	    // Re-reads the meter's model after any save above. This way ratOfMtr holds the model code
	    // now stored, and the new manufacturer is paired with it.
	    ratOfMtr = meter_Id.getEntity().getModel().getId().getModel().trim();

		// Fetched again after the save so the DTO reflects it; e.g. MTRRT R2 together with MANFTR
		// M2 ends as model (M2, R2).
		meter_DTO=meter_Id.getEntity().getDTO();
		meter_DTO.setModelId(new Model_Id(manufacturer_Id1, ratOfMtr));
		meter_Id.getEntity().setDTO(meter_DTO);
		}
		
		// Runs on every invoke, whether or not anything changed: each register of the meter gets a
		// register constant of one.
		List<Register> registerList = getRegisters();
		for(Iterator<Register> registerItr=registerList.iterator(); registerItr.hasNext();){
			Register register=registerItr.next();
			Register_DTO register_DTO=register.getDTO();
			register_DTO.setRegisterConstant(BigDecimal.ONE);
			register.setDTO(register_DTO);
		}
			
		// A log is written when the badge, serial or manufacturer changed.
		if (caseLog || meterManufacturerData) {
			createCaseLog(toDoCase);
		}
	}

	/**
	 * Appends a status-transition log under the case's current status, numbered one past the last
	 * existing log.
	 */
	private void createCaseLog(ToDoCase toDoCase) {
		ToDoCaseLogs caseLogs = toDoCase.getLogs();	 // Find the latest case log
		Iterator<CaseLog> logIter = caseLogs.iterator();
		CaseLog caseLog = null;
		// The loop keeps the last log the iterator returns; its sequence plus one becomes the new
		// id, e.g. 3 gives 4.
		while (logIter.hasNext()) {
			caseLog =  logIter.next();
		}
		// New status transition log entry holding the old meter data
		CaseLog_DTO caseLog_DTO = (CaseLog_DTO) toDoCase.getLogs().newChildDTO();
		CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, caseLog.getId().getSequence().add(BigInteger.ONE));
		caseLog_DTO.setId((EntityId) caseLogId);
		caseLog_DTO.setLogDateTime(getSystemDateTime());
		caseLog_DTO.setUserId(getActiveContextUser().getId());
		caseLog_DTO.setCaseStatusId(toDoCase.getCaseStatus().getId());
		caseLog_DTO.setLogType(CaseLogTypeLookup.constants.STATUS_TRANSITION);
		// Records only the previous values; the new ones are already on the meter.
		caseLog_DTO.setLongDescription("Old Badge Number : " + badgeNo + " Old Meter Serial Number :" + sr_no + " Old Manufacturer data :" + mtrmanufacturer);
		caseLog_DTO.newEntity();
		saveChanges();
		
	}

	/**
	 * Queries the Registers of the current Meter
	 * @return List<Register>
	 */
	List<Register> getRegisters() {
		// Registers are reached through their meter configuration and matched on the current
		// meter's id.
		Query<Register> registerQuery = createQuery("from Register rg where rg.meterConfiguration.meter=:mtrId");
		registerQuery.bindId("mtrId", (StringId) meter_Id);
		List<Register> registerList = registerQuery.list();
		return registerList;
	}
	
	/**
	 * Loads the meter currently installed at the case's premise into the old-value fields.
	 */
	private void fetchPreviousValue() {
		Query<ServicePoint> servicePointQuery = createQuery("from ServicePoint sp where sp.premise=:prem");
		servicePointQuery.bindEntity("prem", (SimpleKeyedBusinessEntity) toDoCase.getPremiseId().getEntity());
		List<ServicePoint> servicePointSet = servicePointQuery.list();
		// Only the first service point returned for the premise is used.
		ServicePoint servicePoint =servicePointSet.get(0);
		String spSourceStatus = servicePoint.getServicePointSourceStatus().getLookupValue().getId().getFieldValue().trim();
		
		// The meter lookup runs only when that service point's source status code is C; otherwise
		// the fields keep their initial values.
		if (spSourceStatus.equalsIgnoreCase("C")) { 
		// Joins history, configuration and meter; a null removal time selects the meter that is
		// still installed.
		Query<Object[]> extractMeterStatus = createQuery("from ServicePointMeterHistory spMtrHist, MeterConfiguration mtrCfg, Meter mtr "+
		" where spMtrHist.servicePoint=:sp "+
		" and mtrCfg.id = spMtrHist.meterConfiguration.id "+
		" and mtrCfg.meter.id=mtr.id  and spMtrHist.removalDateTime is null ");
		
		extractMeterStatus.bindEntity("sp", (SimpleKeyedBusinessEntity) servicePoint); 
		List<Object[]> lst = extractMeterStatus.list();
		
		if (notNull(lst) && lst.size()>0) {
			// Columns follow the from clause: 0 is the history row, 1 the configuration and 2 the
			// meter; only the first row is read.
			Object[] obj = (Object[])lst.get(0);
			
			ServicePointMeterHistory servicePointMeterHistory = (ServicePointMeterHistory)obj[0];
			Meter meter = (Meter)obj[2];
			badgeNo = meter.getBadgeNumber().toString().trim();
			sr_no = meter.getSerialNumber().toString().trim();
			mltfctr = servicePointMeterHistory.getInstallationConstant().toString().trim();
			ratOfMtr = meter.getModel().getId().getModel().trim();
			meter_Id=meter.getId();
			manufacturer_Id=meter.getModel().getId().getManufacturerId();
			servicePointMeterHistory_Id=servicePointMeterHistory.getId();
			mtrmanufacturer =  meter.getModel().fetchIdManufacturer().getId().getIdValue().trim();
		}
 
		
	}
}
}
