/*
 * Copies four characteristic values, whose types are named by the LPTR, LCTR, ICTR and IPTR
 * parameters, from the to-do case onto the meter installed at the account's mailing premise.
 * setCase must run before invoke, because invoke reads the stored case for its account and its
 * characteristics. invoke first finds the meter with a query, then gathers the case values, then
 * walks the meter's characteristics and rewrites any value that differs. An error is added only
 * when all four meter values already equal the case values.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.util.Iterator;

@SuppressWarnings("unused")
public class CmMeterCtPtRatioUpdate_Impl extends CmMeterCtPtRatioUpdate_Gen
		implements
			EnterStatusAlgorithmSpot {
	
	private ToDoCase todocase;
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
		this.todocase = todoCase;
		
	}
	
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {
		
	}
	
	public void invoke() {
		CaseCharacteristic caseChar = null;
		Iterator caseChariterator = null;
		Iterator meterChariterator = null;
		CharacteristicType_Id charId = null;
		String caseCharacterValue = null;
		String lptr = null;
		String lctr = null;
		String ictr = null;
		String iptr = null;
		Meter meterId = null;
		MeterCharacteristic_DTO mtrCharacteristic_DTO = null;
		String meterCharacterValue = null;
		MeterCharacteristic mtrChars = null;
		boolean lptrFlag = false;
		boolean lctrFlag = false;
		boolean ictrFlag = false;
		boolean iptrFlag = false;
		
		Account_Id account_Id = todocase.getAccountId();
		
		// Joins the account to the service points at its mailing premise and to meter history rows
		// with no removal time, so only meters that are currently installed come back; the result
		// column is the configuration's meter.
		Query<Meter> queryServicePoint = createQuery("from Account  acct,"
				+ " ServicePoint sp, ServicePointMeterHistory hist,"
				+ " MeterConfiguration config" + " where acct.id=:acctId AND"
				+ " sp.premise= acct.mailingPremiseId "
				+ " AND  hist.servicePoint= sp.id and"
				+ " hist.removalDateTime is null AND "
				+ " hist.meterConfiguration= config.id ");
		queryServicePoint.bindId("acctId", (StringId) account_Id);
		queryServicePoint.addResult("meterId", "config.meter");
		
		// Only the first row is kept, and the query has no ordering, so with several installed
		// meters this code does not fix which one is chosen.
		if (queryServicePoint.list().size() > 0) {
			meterId = queryServicePoint.firstRow();
			
		}
		
		caseChariterator = todocase.getCharacteristics().asSet().iterator();
		
		// Case characteristic type codes are trimmed and compared case-insensitively with each
		// parameter in an else-if chain, so one case characteristic fills at most the first
		// parameter it matches. When several case characteristics share a type, the last one
		// iterated wins. A parameter with no matching case characteristic leaves its value null.
		while (caseChariterator.hasNext()) {
			caseChar = (CaseCharacteristic) caseChariterator.next();
			charId = caseChar.getDTO().getId().getCharacteristicType().getId();
			caseCharacterValue = charId.getIdValue().trim();
			
			if (!isBlankOrNull(getLPTR())
					&& getLPTR().trim().equalsIgnoreCase(caseCharacterValue)) {
				
				lptr = caseChar.getCharacteristicValue().trim();
				
			} else if (!isBlankOrNull(getLCTR())
					&& getLCTR().trim().equalsIgnoreCase(caseCharacterValue)) {
				lctr = caseChar.getCharacteristicValue().trim();
				
			} else if (!isBlankOrNull(getICTR())
					&& getICTR().trim().equalsIgnoreCase(caseCharacterValue)) {
				ictr = caseChar.getCharacteristicValue().trim();
				
			} else if (!isBlankOrNull(getIPTR())
					&& getIPTR().trim().equalsIgnoreCase(caseCharacterValue)) {
				
				iptr = caseChar.getCharacteristicValue().trim();
				
			}
			
		}
		
		// This return comes after the case loop, so with no installed meter the method ends
		// silently: nothing is changed and no error is added.
		if (meterId == null) {
			return;
		}
		// Reloads the meter entity from the id of the query result before its characteristics are
		// read.
		Meter mtr = meterId.getId().getEntity();
		
		meterChariterator = mtr.getCharacteristics().asSet().iterator();
		
		// Each meter characteristic is tested against all four parameters with separate ifs. A
		// differing value is replaced by the case value when the case has one, and the change is
		// written back through setDTO.
		while (meterChariterator.hasNext()) {
			mtrChars = (MeterCharacteristic) meterChariterator.next();
			meterCharacterValue = mtrChars.fetchIdCharacteristicType().getId()
					.getIdValue().trim();
			if (!isBlankOrNull(getLPTR())
					&& getLPTR().trim().equalsIgnoreCase(meterCharacterValue)) {
				if (mtrChars.fetchCharacteristicValue().getId()
						.getCharacteristicValue().trim()
						.equalsIgnoreCase(lptr)) {
					// equalsIgnoreCase(null) is false, so when the case has no LPTR value the flag
					// stays false, and because lptr is null the meter value is left as it is.
					// Example: meter value "10 " and case value "10" match after trimming and set
					// the flag; meter "5" with case "10" is rewritten to "10".
					lptrFlag = true;
				} else if (lptr != null) {
					mtrCharacteristic_DTO = mtrChars.getDTO();
					mtrCharacteristic_DTO.setCharacteristicValue(lptr);
					mtrChars.setDTO(mtrCharacteristic_DTO);
				}
			}
			
			if (!isBlankOrNull(getLCTR())
					&& getLCTR().trim().equalsIgnoreCase(meterCharacterValue)) {
				if (mtrChars.fetchCharacteristicValue().getId()
						.getCharacteristicValue().trim()
						.equalsIgnoreCase(lctr)) {
					lctrFlag = true;
				} else if (lctr != null) {
					mtrCharacteristic_DTO = mtrChars.getDTO();
					mtrCharacteristic_DTO.setCharacteristicValue(lctr);
					mtrChars.setDTO(mtrCharacteristic_DTO);
				}
			}
			
			if (!isBlankOrNull(getIPTR())
					&& getIPTR().trim().equalsIgnoreCase(meterCharacterValue)) {
				if (mtrChars.fetchCharacteristicValue().getId()
						.getCharacteristicValue().trim()
						.equalsIgnoreCase(iptr)) {
					iptrFlag = true;
				} else if (iptr != null) {
					mtrCharacteristic_DTO = mtrChars.getDTO();
					mtrCharacteristic_DTO.setCharacteristicValue(iptr);
					mtrChars.setDTO(mtrCharacteristic_DTO);
				}
			}
			
			if (!isBlankOrNull(getICTR())
					&& getICTR().trim().equalsIgnoreCase(meterCharacterValue)) {
				if (mtrChars.fetchCharacteristicValue().getId()
						.getCharacteristicValue().trim()
						.equalsIgnoreCase(ictr)) {
					ictrFlag = true;
				} else if (ictr != null) {
					mtrCharacteristic_DTO = mtrChars.getDTO();
					mtrCharacteristic_DTO.setCharacteristicValue(ictr);
					mtrChars.setDTO(mtrCharacteristic_DTO);
				}
			}
			
		}
		
		// All four ratios already matched the case values: nothing was changed
		if ((lptrFlag && iptrFlag) && (ictrFlag && lctrFlag))
			addError(MessageRepository.selectCtPtRatio());
		
	}
	
}
