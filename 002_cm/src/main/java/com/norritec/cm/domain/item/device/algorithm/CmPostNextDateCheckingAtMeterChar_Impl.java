package com.norritec.cm.domain.item.device.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoints;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.util.Iterator;
import java.util.Set;

/**
 * Check next due date at meter as given in characteristics
 */
public class CmPostNextDateCheckingAtMeterChar_Impl extends CmPostNextDateCheckingAtMeterChar_Gen
	implements EnterStatusAlgorithmSpot {
	String characteristicType=null;
	CaseCharacteristic caseChar=null;
	CharacteristicType_Id	caseCharId=null;
	CharacteristicType caseNDMC=null;
	/**
	 * The case this algorithm runs for
	 */
	ToDoCase toDoCase=null;
	/**
	 * Raw values of the DOPC and PEOC case characteristics
	 */
	String valDOPC=null;
	String valPEOC=null;
	String charDOPC="";
	String charPEOC ="";
	Date dateofDOPC=null;
	/**
	 * This variable is declared to store date in dateOfNDMC
	 */
	Date dateOfNDMC=null;

	CmCommonBusinessComp_Impl commomBusinessComp;
	
	//Standard Methods
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase paramToDoCase) {
		toDoCase=paramToDoCase;
		
	}

	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
		
	}
	

	@Override
	public void invoke() {
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		
		// Only the DOPC and PEOC characteristics are read. If a type appears more than once, the
		// last one iterated wins, and set iteration order is not fixed.
		Set<CaseCharacteristic> caseCharSet = toDoCase.getCharacteristics().asSet();
		Iterator<CaseCharacteristic> caseCharItr = caseCharSet.iterator();
		
		/**
		 * This loop iterates through the the case characteristics and Get Adhoc characteristic values 
		 * for DOPC characteristic and char value for PEOC.
		 */
		while(caseCharItr.hasNext()){
			CaseCharacteristic caseCharacteristic = caseCharItr.next();
			String charType = caseCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();
			if(charType.trim().equalsIgnoreCase(getDOPC().getId().getIdValue().trim())){
				// DOPC comes from the adhoc value and must be dd/MM/yyyy text to match the parse
				// below.
				valDOPC = caseCharacteristic.getAdhocCharacteristicValue().trim();
			}else if(charType.trim().equalsIgnoreCase(getPEOC().getId().getIdValue().trim())){
				// PEOC comes from the predefined characteristic value, not the adhoc one, and must
				// hold a whole number of days.
				valPEOC = caseCharacteristic.getCharacteristicValue().trim();
			}
		}
		
		/**
		 * This block parses the DOPC date and adds the PEOC number of days to it.
		 */
		DateFormat dateFormat = new DateFormat("dd/MM/yyyy");
		try {
			dateofDOPC = Date.fromString(valDOPC, dateFormat);
		} catch (DateFormatParseException e) {
			e.printStackTrace();
		}
    	// Integer.parseInt throws NumberFormatException when PEOC is absent or not a whole number.
    	// For example, PEOC "30" puts NDMC 30 days after DOPC, and a negative count moves it
    	// earlier.
    	int daysToAdd=Integer.parseInt(valPEOC);
    	dateOfNDMC =dateofDOPC.addDays(daysToAdd);
    	
    	/**
		 * This Block will add case characteristic to case as adhoc with next due date at meter
		 */
    	commomBusinessComp.addUpdateCaseCharacteristic(toDoCase, getNDMC(),dateOfNDMC.toString());
    	
    	/**
    	 * this block will add meter characteristic to the meter of the eligible service agreement.
    	 */
    	ServiceAgreement_Id saId =commomBusinessComp.getEligibleSA(toDoCase.getAccountId());
    	// Without an eligible service agreement, only the case characteristic is written.
    	if (!isNull(saId)){
    		ServiceAgreementServicePoints saSPs = saId.getEntity().getServicePoints();
    		Meter meter = null;
    		// Each service point with a meter configuration overwrites meter, so only the last one's
    		// meter gets the characteristic. With no meter found, none is written.
    		for(ServiceAgreementServicePoint saSP : saSPs){
    			ServicePoint sp = saSP.getServicePoint();
    			MeterConfiguration_Id config = commomBusinessComp.getMeterConfigurationId(sp.getId()); 
    			if (notNull(config)){
    				meter = config.getEntity().getMeter();
    			}
    		}
    		// The meter characteristic is written with the current system date alongside the NDMC
    		// text.
    		if (notNull(meter)){
    			commomBusinessComp.addUpdateMeterCharacteristic(meter, getNDMC(), getSystemDateTime().getDate(), dateOfNDMC.toString());
    		}
    	}
	}
}
