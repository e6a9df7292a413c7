/*
 * Copies four characteristic values from the meter installed at the account's mailing premise onto
 * the to-do case, one new case characteristic per matched type. setCase must run before invoke.
 * invoke finds the meter with a query and scans its characteristics against the LPTR, LCTR, IPTR
 * and ICTR parameters. It hands each matched value to setCaseCharvalue, which creates the case
 * characteristic. Errors are added for a missing meter, for a matched characteristic with no
 * value, and when none of the four types is found.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.math.BigInteger;
import java.util.Iterator;

@SuppressWarnings({"unused","serial"})
public class CmMeterCtPtRatio_Impl extends CmMeterCtPtRatio_Gen
		implements
			EnterStatusAlgorithmSpot {
	
	private ToDoCase toDoCase;
	
	@Override
	public String getNextCaseStatus() {
		
		return null;
	}
	
	@Override
	public String getNextTransCondition() {
		
		return null;
	}
	
	@Override
	public Bool getShouldAutoTransition() {
		
		return null;
	}
	
	@Override
	public void setCase(ToDoCase todoCase) {
		this.toDoCase = todoCase;
		
	}
	
	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {
		
		
	}
	
	public void invoke() {
		
		Iterator meterChariterator = null;
		Meter meterId = null;
		String meterCharacterValue = null;
		MeterCharacteristic mtrChars = null;
		boolean lptrFlag = false;
		boolean lctrFlag = false;
		boolean ictrFlag = false;
		boolean iptrFlag = false;
		
		Account_Id account_Id = toDoCase.getAccountId();
		
		Query<Meter> queryServicePoint = createQuery("from Account  acct,"
				+ " ServicePoint sp, ServicePointMeterHistory hist,"
				+ " MeterConfiguration config" + " where acct.id=:acctId AND"
				+ " sp.premise= acct.mailingPremiseId "
				+ " AND  hist.servicePoint= sp.id and"
				+ " hist.removalDateTime is null AND "
				+ " hist.meterConfiguration= config.id ");
		queryServicePoint.bindId("acctId", (StringId) account_Id);
		queryServicePoint.addResult("meterId", "config.meter");
		// Only meters at the mailing premise with no removal time are returned, and only the first
		// row is kept.
		if (queryServicePoint.list().size() > 0) {
			meterId = queryServicePoint.firstRow();
			
		}
		if (meterId == null) {
			addError(MessageRepository.invalidCtPtratio());
		}
		Meter mtr = meterId.getId().getEntity();
		meterChariterator = mtr.getCharacteristics().asSet().iterator();
		
		// Each meter characteristic is matched against the parameters in an else-if chain,
		// comparing trimmed type codes case-insensitively, so it feeds at most one case
		// characteristic. The flag is set on a type match even when the value is missing, so the
		// final check reacts only to types absent from the meter.
		while (meterChariterator.hasNext()) {
			mtrChars = (MeterCharacteristic) meterChariterator.next();
			meterCharacterValue = mtrChars.fetchIdCharacteristicType().getId()
					.getIdValue().trim();
			if (!isBlankOrNull(getLPTR().getId().getIdValue().toString().trim())
					&& getLPTR().getId().getIdValue().toString().trim()
							.equalsIgnoreCase(meterCharacterValue)) {
				
				if (mtrChars.fetchCharacteristicValue() == null) {
					
					addError(MessageRepository.errorForBlankValue());
					
				} else {
					setCaseCharvalue(getLPTR().getId(),
							mtrChars.fetchCharacteristicValue().getId()
									.getCharacteristicValue());
				}
				
				lptrFlag = true;
			} else if (!isBlankOrNull(
					getLCTR().getId().getIdValue().toString().trim())
					&& getLCTR().getId().getIdValue().toString().trim()
							.equalsIgnoreCase(meterCharacterValue)) {
				if (mtrChars.fetchCharacteristicValue() == null) {
					
					addError(MessageRepository.errorForBlankValue());
					
				} else {
					setCaseCharvalue(getLCTR().getId(),
							mtrChars.fetchCharacteristicValue().getId()
									.getCharacteristicValue());
				}
				lctrFlag = true;
				
			} else if (!isBlankOrNull(
					getIPTR().getId().getIdValue().toString().trim())
					&& getIPTR().getId().getIdValue().toString().trim()
							.equalsIgnoreCase(meterCharacterValue)) {
				
				if (mtrChars.fetchCharacteristicValue() == null) {
					
					addError(MessageRepository.errorForBlankValue());
					
				} else {
					setCaseCharvalue(getIPTR().getId(),
							mtrChars.fetchCharacteristicValue().getId()
									.getCharacteristicValue());
				}
				iptrFlag = true;
				
			} else if (!isBlankOrNull(
					getICTR().getId().getIdValue().toString().trim())
					&& getICTR().getId().getIdValue().toString().trim()
							.equalsIgnoreCase(meterCharacterValue)) {
				
				if (mtrChars.fetchCharacteristicValue() == null) {
					
					addError(MessageRepository.errorForBlankValue());
					
				} else {
					setCaseCharvalue(getICTR().getId(),
							mtrChars.fetchCharacteristicValue().getId()
									.getCharacteristicValue());
				}
				
				ictrFlag = true;
				
			}
			
		}
		
		// Example: a meter carrying only the LCTR type sets lctrFlag, so no error is added here
		// even though the other three types are missing.
		if ((!lptrFlag && !iptrFlag) && (!ictrFlag && !lctrFlag))
			addError(MessageRepository.invalidCtPtratio());
		
	}
	
	// Creates a case characteristic keyed by the type, this case and sequence 1, holding the
	// trimmed value. A second call for the same type and case builds the same key.
	void setCaseCharvalue(CharacteristicType_Id characteristicType_Id,
			String value) {
		
		CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(
				characteristicType_Id, toDoCase.getId(),
				new BigInteger("1"));
		CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
		caseCharDto.setId((EntityId) caseCharId);
		caseCharDto.setCharacteristicValue(value.trim());
		// Any exception from newEntity is caught and neither rethrown nor recorded, so invoke
		// carries on with the next meter characteristic.
		try {
			caseCharDto.newEntity();
		} catch (Exception e) {
			
			e.getMessage();
		}
		
	}
	
}
