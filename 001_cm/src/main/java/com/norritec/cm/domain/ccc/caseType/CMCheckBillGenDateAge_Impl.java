/*
 * Validates entry into a case status by warning how old a bill linked to the case is. setCase
 * stores the case. invoke reads the case characteristic of the configured type to get a bill id,
 * then queries that bill's bill date and due date. It adds exactly one warning, chosen by the
 * bill's age in months and carrying the due date.
 */
package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateInterval;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;

import java.util.List;

/**
 * Enter status validation that warns about the age of the bill referenced by the case.
 */

public class CMCheckBillGenDateAge_Impl extends CMCheckBillGenDateAge_Gen implements EnterStatusValidationAlgorithmSpot {
	
	ToDoCase toDoCase;
	ToDoCase_Id case_Id;
	
	Account account;
	
	DateInterval diff;
	Long numberOfMonth;
	
	/**
	 * Closed in the finally block of invoke when it is not null.
	 */
	PreparedStatement prestmt = null;
	String sqlQuery = null;
	
	CaseType caseType;
	
	
	/**
	 * This method sets toDoCase in local variable and this case will be use for checking.
	 * 
	 * @param newCase
	 *            : Reference of Case.
	 */
	
	@Override
	public void setCase(ToDoCase newCase) {
		toDoCase = newCase;
	}

	/**
	 * The original status plays no part in this validation.
	 */
	@Override
	public void setOriginalCaseStatus(CaseStatus newOriginalCaseStatus) {

	}

	/**
	 * 
	 * Fetches the bill date and due date of the bill referenced by the case and adds a warning
	 * depending on the bill's age in months.
	 * 
	 */
	@Override
	public void invoke() {
		
		// setCase must have run before invoke; the id is resolved back to the entity below.
		case_Id = toDoCase.getId();
		
		if(notNull(case_Id)){
			ToDoCase currentCase = case_Id.getEntity();
			// Only characteristics whose type equals the CharType parameter are kept; firstRow
			// yields the first of them or null, and on null nothing is checked.
			ListFilter<CaseCharacteristic> curBillId = currentCase.getCharacteristics().createFilter(
							"where this.id.characteristicType = :currentId");
			curBillId.bindEntity("currentId", (SimpleKeyedBusinessEntity) getCharType());

			CaseCharacteristic reqBillId = curBillId.firstRow();
			
			if(notNull(reqBillId)){
				// The characteristic's first foreign-key value is taken as the bill id.
				String billId = reqBillId.getCharacteristicValueForeignKey1();
				
				sqlQuery = " SELECT BILL_DT,DUE_DT FROM CI_BILL WHERE BILL_ID = :billId ";

				try {
					prestmt = createPreparedStatement(sqlQuery);
					prestmt.bindString("billId", billId, "BILL_ID");
					prestmt.execute();
					List<SQLResultRow> row = prestmt.list();
					
					// Both dates come from the first result row; if no bill matches, next()
					// throws, the catch prints the trace and no warning is added.
					Date bill_Date = row.iterator().next().getDate("BILL_DT");
					String due_Date=row.iterator().next().getDate("DUE_DT").toString().trim();
							
					diff=getSystemDateTime().getDate().difference(bill_Date);
					
					numberOfMonth=diff.getTotalMonths();
					
					// The bands are disjoint, so one warning is added: a bill 3 months old fails
					// the first two bands and matches (2,3], giving isMonTwoError.
					if(numberOfMonth<=1)
					{
						addWarning(MessageRepository.isLatestError(due_Date));
					}
					
					if(numberOfMonth>1 && numberOfMonth<=2)
					{
						addWarning(MessageRepository.isMonOneError(due_Date));
					}
					
					if(numberOfMonth>2 && numberOfMonth<=3)
					{
						addWarning(MessageRepository.isMonTwoError(due_Date));
					}
					
					if(numberOfMonth>3 && numberOfMonth<=4)
					{
						addWarning(MessageRepository.isMonThreeError(due_Date));
					}
					
					if(numberOfMonth>4)
					{
						addWarning(MessageRepository.isMonFourError(due_Date));
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				} finally {

					// Runs whether or not the query failed, releasing the statement.
					if (prestmt != null) {
						prestmt.close();
					}

				}
				
			}
		}

	}
	
	
}
