/*
 * Reports an error through addError when the latest frozen bill segment on an account's master
 * service agreement ends on a provisional read. invoke takes the account from the case passed to
 * setCase and finds the master agreement. It then lists that agreement's frozen bill segments and,
 * if there are any, sorts them and checks only the first. An account with no frozen segments
 * passes without any check. The fields carry state between these steps, so setCase must be called
 * before invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CmCreateNewProvisionalBill_Impl extends
		CmCreateNewProvisionalBill_Gen implements
		EnterStatusValidationAlgorithmSpot {
	Account_Id account_Id;
	ToDoCase toDoCase = null;
	ServiceAgreement masterElectricSA = null;
	List<BillSegment> bsegList = new ArrayList<BillSegment>();
	BillSegment latestBillSegment = null;
	/**
	 * Starts as FALSE on each instance and is set only when at least one frozen segment exists, so
	 * an empty list leaves it FALSE.
	 */
	Bool lastBillIsProvisional = Bool.FALSE;

	public CmCreateNewProvisionalBill_Impl() {
	}

	@Override
	public void invoke() {
		account_Id = toDoCase.getAccountId();
		Account oldAcct = toDoCase.getAccountId().getEntity();
		masterElectricSA = getMasterServiceAgreement(oldAcct);
		bsegList = getMasterFrozenBillSegments(masterElectricSA);
		if (bsegList.size()>0) {
			// The BillSegmentSorting order decides which segment lands at index 0, and only that
			// segment is treated as the latest and checked; the others are ignored.
			Collections.sort(bsegList, new BillSegmentSorting());
			latestBillSegment = bsegList.get(0);
			lastBillIsProvisional = checkProvisionalBill(latestBillSegment);
			if (lastBillIsProvisional.isTrue()) {
				addError(MessageRepository.checkProvisBill());
			}
		}
	}

	@Override
	public void setCase(ToDoCase arg0) {
		this.toDoCase = arg0;
	}

	@Override
	public void setOriginalCaseStatus(CaseStatus arg0) {

	}

	/**
	 * To get the master electric service agreement for the given account,
	 * taking the one with the latest start date.
	 * @param acct
	 * @return the master electric service agreement.
	 */
	private ServiceAgreement getMasterServiceAgreement(Account acct) {
		ServiceAgreement_Id masterSA = null;
		StringBuilder strQuery = new StringBuilder();
		strQuery.append(" from ServiceAgreement sa , ServiceAgreementType saTyp ");
		strQuery.append(" where sa.serviceAgreementType.id.saType = saTyp.id.saType  ");
		strQuery.append(" and sa.account =:acctId ");
		strQuery.append(" and saTyp.serviceType =:serviceType  ");
		strQuery.append(" and saTyp.isSubServiceAgreement =:subSA  ");
		// Stopped agreements qualify alongside active and pending-stop ones, so an account whose
		// agreement has already stopped can still yield a master agreement.
		strQuery.append(" and sa.status in (:saStatus1,:saStatus2,:saStatus3) ");

		Query<QueryResultRow> saQuery = createQuery(strQuery.toString());
		saQuery.bindId("acctId", (StringId) acct.getId());
		// The service type id is fixed at "E", and subSA is bound to FALSE, so agreement types
		// flagged as sub-agreements are excluded.
		saQuery.bindId("serviceType",
				(StringId) new ServiceType_Id("E"));
		saQuery.bindBoolean("subSA", Bool.FALSE);
		saQuery.bindLookup("saStatus1", ServiceAgreementStatusLookup.constants.ACTIVE);
		saQuery.bindLookup("saStatus2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
		saQuery.bindLookup("saStatus3", ServiceAgreementStatusLookup.constants.STOPPED);
		saQuery.addResult("saId", "sa.id");
		saQuery.addResult("startDate", "sa.startDate");
		// Several agreements can match, and only the first row is read afterwards, so this
		// ordering on start date decides which agreement is returned.
		saQuery.orderBy("startDate", -1);
		// firstRow is called twice, once for this check and once for the value read below.
		if(isNull(saQuery.firstRow())) {
			addError(MessageRepository.noMasterServiceAgreement(acct.getId().getIdValue()));
		}
		QueryResultRow qryMasterSA = saQuery.firstRow();
		masterSA = (ServiceAgreement_Id) qryMasterSA.get("saId");
		return masterSA.getEntity();
	}

	/**
	 * To check whether the recent bill produced is provisional bill.
	 * @param billSegment
	 * @return true when the end read of the bill segment has a read type below 50.
	 */
	private Bool checkProvisionalBill(BillSegment billSegment) {
		RegisterRead_Id regReadId = null;
		StringBuffer billSegmentString = new StringBuffer();
		Bool islastBillProvisionalBill = Bool.FALSE;
		billSegmentString
				.append(" from BillSegmentRegisterRead bsegRead , RegisterRead registerRead ");
		billSegmentString
				.append(" where bsegRead.endRegisterReadingId = registerRead.id  ");
		billSegmentString.append(" and bsegRead.id.billSegment =:billSegment ");
		// Only rows that do not measure peak quantity are joined, and each row links to the
		// register read that ends the segment.
		billSegmentString.append(" and bsegRead.measuresPeakQuantity =:msrPeak ");
		Query billSegmentQuery = createQuery(billSegmentString.toString());
		billSegmentQuery.bindId("billSegment", (StringId) billSegment.getId());
		billSegmentQuery.bindBoolean("msrPeak", Bool.FALSE);
		billSegmentQuery.addResult("regReadId", "registerRead.id");
		billSegmentQuery.addResult("endReadDate", "bsegRead.endReadDateTime");
		// When the segment has several end reads, the first row after ordering on end read
		// date-time is the one judged.
		billSegmentQuery.orderBy("endReadDate", -1);
		if (isNull(billSegmentQuery.firstRow())) {
			addError(MessageRepository.noEndreadOfBillSegment(billSegment.getId().getIdValue()));
		}
		QueryResultRow bsegQueryResult = (QueryResultRow) billSegmentQuery.firstRow();
		regReadId = (RegisterRead_Id) bsegQueryResult.get("regReadId");
		if (notNull(regReadId)) {

			// The read type's lookup value is trimmed and parsed as an integer, so a value that is
			// not numeric makes the Integer constructor throw NumberFormatException.
			Integer readType = new Integer(
					regReadId.getEntity().getReadType()
							.getLookupValue().fetchIdFieldValue().trim());
			// For example, a trimmed read type of 40 gives TRUE (provisional) and 60 gives FALSE;
			// a value of exactly 50 counts as not provisional.
			if (readType.intValue() < 50) {
				System.out.println("readType============" + readType);
				islastBillProvisionalBill = Bool.TRUE;
			} else {
				System.out.println("readType============" + readType);
				islastBillProvisionalBill = Bool.FALSE;
			}
		} else {
			addError(MessageRepository.checkProvisBill());
		}
		return islastBillProvisionalBill;
	}

	  /**
	 * To get all the frozen bill segments for the given master electric SA.
	 * @param serviceAgreement
	 * @return List of frozen bill segments for the given input master electric SA.
	 */
	private List<BillSegment> getMasterFrozenBillSegments(
			ServiceAgreement serviceAgreement) {
		StringBuffer bsegString = new StringBuffer();
		bsegString.append(" from BillSegment bs ");
		bsegString.append(" where bs.serviceAgreement = :saId ");
		bsegString.append(" and bs.billSegmentStatus = :bsStatus ");
		Query bsegQuery = createQuery(bsegString.toString());
		bsegQuery.bindId("saId", (StringId) serviceAgreement.getId());
		bsegQuery.bindLookup("bsStatus", BillSegmentStatusLookup.constants.FROZEN);
		// Every frozen segment of the agreement is returned, in no set order; invoke sorts them,
		// and an empty list means the provisional check never runs.
		List<BillSegment> bsegList = bsegQuery.list();
		return bsegList;
	}
}
