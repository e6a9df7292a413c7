/*
 * Initiates the binders (bill cycles) named in a '+'-separated input string for one service point.
 * It first expires raised deferred amounts of pre-audit accounts in those binders. It then walks
 * each binder's accounts that have a pending bill revision: for revisions in status 20 or 30 it
 * undoes the revision's bill segment statuses, new bill, adjustments, meter reads and meter
 * statuses, and it expires revisions in status 10, 20 or 30. Binders without an active precheck
 * get a new Cmchkpradt entry and a process record; the others are gathered into one error. Finally
 * the comma-separated binder list is passed to a database stored procedure. The fields saID and
 * bsegCancelAmt carry state between change and its helpers.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.api.lookup.BrStatusLookup;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRev;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRevAdjusment;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRevBills;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRevBills_Id;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRev_DTO;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRev_Id;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess_DTO;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.cm.domain.metering.meteringcomplaint.algorithm.CmPostCharValToAcct_Impl;

import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Business Name : Initiate Binders Parent BS
 * 
 * Program Description : This service will be used to initiate the selected
 * binders.
 */
public class CmInitiateBindersBS extends CmInitiateBindersBS_Gen {
	/**
	 * No code in this class assigns this field, so updateBill always returns Money.ZERO through
	 * it.
	 */
	Money bsegCancelAmt = Money.ZERO;
	/**
	 * Shared helper; change uses it to pick the eligible service agreement of each account.
	 */
	CmCommonUtilsPreAdt cmCommonUtilsPreAdt = new CmCommonUtilsPreAdt();
	/**
	 * Set once per account inside change and read by updateBill and the SA type check, so it holds
	 * the last processed account's agreement between iterations.
	 */
	ServiceAgreement_Id saID = null;

	/**
	 * Initiates the selected binders. For every account of a binder with a
	 * pending bill revision (status 10, 20 or 30), the bill revision is
	 * expired; for status 20 and 30 the revision bills, adjustments, meter
	 * reads and meter statuses are rolled back first. Binders which already
	 * have an active binder initiation are reported as an error, for all
	 * other binders a precheck entry is created.
	 * 
	 * @param input
	 * @throws ApplicationError
	 */

	protected void change(DataElement input) throws ApplicationError {
		// Changes are started before any entity or table is touched, so every update in this
		// method and its helpers runs inside this session.
		Session initialSession = SessionHolder.getSession();
		initialSession.startChanges();

		DataElement root = new DataElement();
		initialSession = SessionHolder.getSession();
		Date startDate = null;
		Date endDate = null;
		String failedBinders = "";
		Cmchkpradt binder = null;
		int count = 0;
		int bindCounter = 0;
		// Holds the selected binder IDs joined by '+'.
		String finalStringBinder = input
				.get(CmInitiateBindersBS_Gen.STRUCTURE.FINALSTR);
		// Used both as the service point of each new precheck entry and as the filter in the
		// billing window query.
		String sdoID = input.get(CmInitiateBindersBS_Gen.STRUCTURE.SDO_ID);
		Date[] rspDateRange = (Date[]) null;
		String failureReason = null;
		Document request = null;
		Element roots = null;
		Element groupBody = null;
		BillCycle_Id binderObj = null;
		Element listBody;
		CmCommonUtilsPreAdt commonUtilPreAdt = new CmCommonUtilsPreAdt();

		ServicePoint_Id servicePoint_Id = new ServicePoint_Id(sdoID);
		User_Id user_Id = getActiveContextUser().getId();
		logger.info("value of the active contect user is------------" + user_Id);

		// The plus sign is escaped because split takes a regex. For example "B1++B2+B1" gives
		// ["B1", "", "B2", "B1"].
		String[] currentString = finalStringBinder.split("\\+");
		System.out.println("Length:" + currentString.length);
		// The set removes duplicates, so the example above yields {B1, B2}. HashSet keeps no
		// insertion order, so binders are processed in no fixed order.
		Set<String> binderIDList = new HashSet<String>();
		for (int i = 0; i < currentString.length; i++) {
			// Empty pieces come from doubled, leading or trailing '+' signs and are dropped here.
			if (!currentString[i].equals("")) {

				binderIDList.add(currentString[i]);
			}
		}

		// separate elements for listBody
		if (binderIDList.size() > 0) {
			// The XML document receives one binderInfoList element per binder that gets a new
			// precheck entry.
			request = DocumentHelper.createDocument();
			roots = request.addElement("CMCALLBINDBS");
			groupBody = roots.addElement("binderGroup");
		}

		String binderCommaSep = "";
		for (String binder1 : binderIDList) {
			// Each ID gets a leading comma, so {B1, B2} becomes ",B1,B2".
			binderCommaSep = binderCommaSep + "," + binder1;
		}

		// Strips the leading comma, giving "B1,B2". If no non-empty ID was given, the string is
		// empty and substring(1) throws.
		binderCommaSep = binderCommaSep.substring(1);
		// Deferred amounts are expired once for all binders together, before any per-binder
		// rollback starts.
		changeStatusCode(binderCommaSep);
		logger.info(" Before case checking-----------");
		Iterator<String> binderID = binderIDList.iterator();
		while (binderID.hasNext()) {
			// Each binder ID is wrapped as a bill cycle ID for the queries below.
			binderObj = new BillCycle_Id(binderID.next());

			logger.info(" Start  cancel all the BR's-----------");
			// Accounts on this bill cycle that have a revision in status 10, 20 or 30. The join
			// returns one row per matching revision.
			List<QueryResultRow> resultRow = getAccountID(binderObj);
			if (resultRow.size() > 0) {
				Iterator<QueryResultRow> itr = resultRow.iterator();
				while (itr.hasNext()) {
					Account_Id account_Id =(Account_Id ) itr.next();
					String billMaxDate = account_Id.getIdValue().trim();
					// The helper's choice of service agreement is kept in the saID field for the
					// SA type check and for updateBill below.
					saID = cmCommonUtilsPreAdt.getEligibleSA(account_Id);

					// Step1 Cancell the Bill Revision

					List<CmBillRev_Id> brlist = getBillRevisionID(account_Id);
					// getBillRevisionID returns every revision of the account, whatever its
					// status. The status filter is applied per revision inside this loop.
					if (brlist.size() > 0) {
						
						Iterator<CmBillRev_Id> iter = brlist.iterator();
						while (iter.hasNext()) {
							CmBillRev_Id brId = iter.next();
							// The lookup value is parsed as an integer, so a non-numeric status
							// throws NumberFormatException. Statuses other than 10, 20 and 30
							// leave the revision untouched.
							String brStatus = brId.getEntity().getBrStatus().value();
							logger.info("bill revision status is: " + brStatus);
							Integer brst = Integer.parseInt(brStatus);
							// Only revisions in status 20 or 30 have work to undo. Status 10 is
							// only expired further down.
							if (brst == 30 || brst == 20) {

								// fetch the bills of the bill revision
								List<QueryResultRow> bilIDList = getBillID(brId);
								// Rows from CmBillRevBills; each row is handled as a
								// CmBillRevBills_Id below.
								if (bilIDList.size() > 0) {

									Iterator<QueryResultRow> bilItr = bilIDList.iterator();
									while (bilItr.hasNext()) {
										CmBillRevBills_Id cmBillRevBills_Id = (CmBillRevBills_Id) bilItr.next();
										// The revision is read back from the bill row so its type
										// flag and new bill can be checked.
										CmBillRev_Id billRev = cmBillRevBills_Id.getEntity()
												.getDTO().getId().getBillRevision_Id();
										// step2
										// update use on bill switch in meter reads
										if (billRev.getEntity()
												.getBrTypeFlag().isBrThree()
												|| billRev
														.getEntity()
														.getBrTypeFlag()
														.isBrFour()) {

											// The revision's new bill is the bill removed later by
											// deletePendingBillSegmentAndBill, but only if it
											// still exists.
											Bill_Id bill_Id = new Bill_Id(
													billRev
															.getEntity()
															.getNewBillId());

											String useOnsw = "Y";
											
											// Sets use_on_bill_sw to "Y" on the meter reads of the
											// revision's meter configuration taken since the start
											// bill segment began.
											setUseOnBillSwitch(useOnsw,billRev);

											// step3
											// Updates the bill segments of the
											// revision bills to frozen
											updateBill(bilIDList, saID, BillSegmentStatusLookup.constants.FROZEN, "clear");

											// The cm_amc status update runs only when the saved
											// agreement's SA type, trimmed and compared without
											// case, is "SOP-AG1" or "SOP-AG2".
											if (saID.getEntity()
													.getServiceAgreementType()
													.getId().getSaType().trim()
													.equalsIgnoreCase("SOP-AG1")
													|| saID.getEntity()
															.getServiceAgreementType()
															.getId()
															.getSaType()
															.trim()
															.equalsIgnoreCase("SOP-AG2")) {

												// Applies the frozen status to the matching cm_amc
												// rows as well, but only for bills that have an
												// annual minimum charge record.
												updateBillCmAmc(bilIDList, BillSegmentStatusLookup.constants.FROZEN);
											}
											// The bill is deleted only when its entity can still
											// be loaded. The master SA comes from this class's
											// getEligibleSA, not from the helper used for saID.
											if (notNull(bill_Id.getEntity())) {
												deletePendingBillSegmentAndBill(bill_Id,getEligibleSA(account_Id));
											}
										}

									}

								}

								// Rollback adj
								List<String> adjList = getAdjustments(brId);
								// The ID list only tells whether adjustments exist;
								// rollBackAdjCreation deletes them through the revision entity's
								// own collection.
								if (adjList.size() > 0) {
									rollBackAdjCreation(brId.getEntity());
								}

								// Rollback MR's

								Set<CmBillRevMeterRead> billrevMtrReadSet = brId
										.getEntity().getMeterReads()
										.asSet();
								if (billrevMtrReadSet.size() > 0) {

									// Deletes each meter read that the revision recorded.
									rollBackMRCreation(brId.getEntity());
									
								}

								// mtr status rollBack
								if (notNull(brId.getEntity())) {

									// For each meter recorded on the revision, the stored previous
									// status is written back to the meter.
									Set<CmBillRevMtr> billrevMtrSet = brId
											.getEntity().getMtrs().asSet();

									if (billrevMtrSet.size() > 0) {
										for (CmBillRevMtr cmMtr : billrevMtrSet) {
											// The meter is reset when a new status was recorded.
											// setMtrStatus itself only acts on the values "F" and
											// "A".
											if (notNull(cmMtr.getNewMtrStatus())
													|| notBlank(cmMtr
															.getNewMtrStatus())) {
												setMtrStatus(
														new Meter_Id(
																cmMtr.fetchIdMeter()),
														cmMtr.getMeterStatus()
																.getLookupValue()
																.fetchIdFieldValue()
																.trim());
											}
										}

									}
								}

							}

							// step 5 expire the bill revision
							if (brst == 30 || brst == 20 || brst == 10) {
								// Runs for status 10 as well as 20 and 30, and after the rollback
								// steps for 20 and 30. The status and reject reason are written
								// back through setDTO.
								CmBillRev cmBillRev = brId
										.getEntity();
								CmBillRev_DTO cmBillRev_DTO = cmBillRev
										.getDTO();
								cmBillRev_DTO
										.setBrStatus(BrStatusLookup.constants.EXPIRED);
								cmBillRev_DTO.setRejectReason("Binder Initiation");
								cmBillRev.setDTO(cmBillRev_DTO);
								// step5  ends
							}
						}
					}

				}

			}
			logger.info(" End  cancel all the BR's-----------");
			count++;
			// 1.fetch the status
			Query<Cmchkpradt_Id> getBinderStatus = createQuery(" FROM Cmchkpradt pradt "
					+ "where pradt.billCycle=:bindID and  "
					+ "pradt.binderStatus in(:b1,:b2,:b3,:b4,:b5,:b6,:b7,:b8,:b9) ");
			getBinderStatus.bindId("bindID", binderObj);
			getBinderStatus.bindLookup("b1",
					BinderStatusLookup.constants.PR_PEND);
			getBinderStatus.bindLookup("b2",
					BinderStatusLookup.constants.BILL_COM_ERR);
			getBinderStatus.bindLookup("b3",
					BinderStatusLookup.constants.BILL_GEN_ERR);
			getBinderStatus.bindLookup("b4",
					BinderStatusLookup.constants.BILL_PEND);
			getBinderStatus.bindLookup("b5",
					BinderStatusLookup.constants.BILL_SEND);
			getBinderStatus.bindLookup("b6",
					BinderStatusLookup.constants.INIT_BINDER);
			getBinderStatus.bindLookup("b7",
					BinderStatusLookup.constants.PASS_BINDER);
			getBinderStatus.bindLookup("b8",
					BinderStatusLookup.constants.PR_READY);
			getBinderStatus.bindLookup("b9",
					BinderStatusLookup.constants.UPLD);

			// No blocking precheck was found, so a new precheck entry is built for this binder.
			if (getBinderStatus.listSize() <= 0) {

				Cmchkpradt_DTO cmchkpradt_DTO = new Cmchkpradt_DTO();
				cmchkpradt_DTO.setServicePointId(servicePoint_Id);
				cmchkpradt_DTO.setBillCycleId(binderObj);
				// setting binder status "Initiate Binder"
				cmchkpradt_DTO
						.setBinderStatus(BinderStatusLookup.constants.INIT_BINDER);

				Date maxBinderDate = null;
				// Method to fetch Last_Max_Date_Binder
				maxBinderDate = getLastMaxBinderDate(binderObj.getIdValue()
						.trim());
				System.out.println();
				// The binder date from the input is used when present. Otherwise the system date
				// is used, both here and in the window query below.
				if (!isNull(input
						.get(CmInitiateBindersBS_Gen.STRUCTURE.BINDER_DATE))
						&& input.get(CmInitiateBindersBS_Gen.STRUCTURE.BINDER_DATE) != null) {

					cmchkpradt_DTO
							.setBinderInitDttm(input
									.get(CmInitiateBindersBS_Gen.STRUCTURE.BINDER_DATE));

					// When no earlier precheck supplies a last max date, the first element of the
					// RSP date range computed for the binder date is used instead.
					if (maxBinderDate == null) {
						rspDateRange = commonUtilPreAdt
								.getRSPDateRange(
										binderObj.getIdValue(),
										input.get(CmInitiateBindersBS_Gen.STRUCTURE.BINDER_DATE));
						cmchkpradt_DTO
								.setLastMaxDateBinder(rspDateRange[0]);
					} else {
						cmchkpradt_DTO.setLastMaxDateBinder(maxBinderDate);
					}

				} else {
					cmchkpradt_DTO.setBinderInitDttm(getSystemDateTime()
							.getDate());

					if (maxBinderDate == null) {
						rspDateRange = commonUtilPreAdt.getRSPDateRange(
								binderObj.getIdValue(),
								getSystemDateTime().getDate());
						cmchkpradt_DTO
								.setLastMaxDateBinder(rspDateRange[0]);
					} else {
						cmchkpradt_DTO.setLastMaxDateBinder(maxBinderDate);
					}
				}

				// Finds the billing window of this bill cycle that contains the binder date and
				// belongs to this service point.
				StringBuffer qryBuff = new StringBuffer("");
				qryBuff.append(" FROM BillCycleSchedule cyc, "
						+ "BillCycle_Language cycl, CmBinderDetail bindet");
				qryBuff.append(" WHERE cycl.id.parent=cyc.id.billCycle and bindet.id=cyc.id.billCycle "
								+ "and cyc.id.windowStartDate<=:paramVal and cyc.windowEndDate>=:paramVal "
								+ "and bindet.sdoID=:paramVal2 "
								+ "and cyc.id.billCycle=:paramVal3 ");
				Query<QueryResultRow> qry = createQuery(qryBuff.toString());
				if (!isNull(input
						.get(CmInitiateBindersBS_Gen.STRUCTURE.BINDER_DATE))
						&& input.get(CmInitiateBindersBS_Gen.STRUCTURE.BINDER_DATE) != null) {
					qry.bindDate(
							"paramVal",
							input.get(CmInitiateBindersBS_Gen.STRUCTURE.BINDER_DATE));
				} else {
					qry.bindDate("paramVal", getSystemDateTime().getDate());

				}
				qry.bindId("paramVal2", servicePoint_Id);
				qry.bindId("paramVal3", binderObj);
				qry.addResult("stDt", "cyc.id.windowStartDate");
				qry.addResult("endDt", "cyc.windowEndDate");

				// Only the first matching window is used, and its start and end dates are copied
				// into the precheck.
				QueryResultRow row = qry.firstRow();

				if (!isNull(row)) {

					startDate = (Date) row.get("stDt");
					endDate = (Date) row.get("endDt");
				}

				cmchkpradt_DTO.setBinderinitby(user_Id.getIdValue().trim());
				cmchkpradt_DTO.setWindowStartDate(startDate);
				cmchkpradt_DTO.setWindowEndDate(endDate);
				cmchkpradt_DTO.setCreationDateTime(getSystemDateTime());
				// newEntity persists the precheck, and the ID read from the DTO right after is
				// used for the process record and the XML entry.
				cmchkpradt_DTO.newEntity();
				
				String preChkId = cmchkpradt_DTO.getId().getIdValue();
				String binderId = binderObj.getIdValue();
				// Stores a process row that links the new precheck ID to the binder.
				insertCmInitBindersProcess(preChkId,binderId);
				// add the binder ID and its precheck ID to the binder group
				listBody = groupBody.addElement("binderInfoList");
				listBody.addElement("binderId").addText(binderId);
				listBody.addElement("precheckId").addText(preChkId);
			}
			else {
				// The binder already has an active precheck, so it is reported instead of
				// initiated.
				List<Cmchkpradt_Id> binderList = getBinderStatus
						.list();
				Iterator bindIterator = binderList.iterator();
				// only the first active precheck entry of the binder is reported
				if (bindIterator.hasNext()) {
					// bindCounter counts reported binders, so only the first one is added without
					// a leading comma. Reporting B1 and then B2 gives "B1,B2".
					bindCounter++;
					binder = (Cmchkpradt) bindIterator.next();
					if(bindCounter==1){
						failedBinders = failedBinders
								+ binder.getBillCycle().getId().getIdValue();
					}
					else{
						failedBinders = failedBinders 
								+ "," + binder.getBillCycle().getId().getIdValue();
					}
					logger.info("final string value is---------------"
							+ failedBinders);
				}

			}
		}
		// One error listing all blocked binders is added after every binder has been handled.
		if (!failedBinders.equals("")) {
			addError(MessageRepository.invalidBinderFound(failedBinders));
		}
		
		// The stored procedure receives the full binder list, including binders that were reported
		// as blocked.
		getOpenCaseDetailOfAccount(binderCommaSep);

	}

	private static final Logger logger = LoggerFactory
			.getLogger(CmInitiateBindersBS.class);
	static DataElement tempRoot;
	DataElement root = null;

	// to get Bill Revision ID's based on the Account ID
	public List<CmBillRev_Id> getBillRevisionID(Account_Id acId) {

		// Returns the IDs of every revision of the account, in any status.
		StringBuffer strBuff = new StringBuffer("");
		strBuff.append(" from CmBillRev billrev ");
		strBuff.append(" Where  billrev.accountId=:actId ");

		Query<CmBillRev_Id> getBRID = createQuery(strBuff.toString());
		getBRID.bindId("actId", (StringId) acId);
		getBRID.addResult("brId", "billrev.id");
		return getBRID.list();
	}

	// To get Bill ID based on Bill Revision ID
	public List<QueryResultRow> getBillID(CmBillRev_Id billrevId) {

		// Returns the CmBillRevBills ID of each bill row linked to the given revision.
		StringBuffer strBuff = new StringBuffer("");
		strBuff.append(" from CmBillRevBills billrevbill ");
		strBuff.append(" Where  billrevbill.id.billRevision_=:billrevID ");
		Query<QueryResultRow> getBRID = createQuery(strBuff.toString());
		getBRID.bindId("billrevID", billrevId);
		getBRID.addResult("billId", "billrevbill.id");
		return getBRID.list();

	}

	// getting account delail from cm_bill_rev to fetch all the Account where BR
	// in 10 or 20 or 30.
	public List<QueryResultRow> getAccountID(BillCycle_Id billCycId) {
		// Joins accounts to their revisions on the given bill cycle. Statuses are compared as the
		// literal strings '10', '20' and '30'.
		StringBuffer qryBuffer = new StringBuffer("");
		qryBuffer.append(" FROM Account acct, CmBillRev billrev ");
		qryBuffer.append(" WHERE acct.id=billrev.accountId ");
		qryBuffer.append(" and acct.billCycleId=:billcyc ");
		qryBuffer.append(" and billrev.brStatus in('10','20','30') ");

		Query<QueryResultRow> getAllEligibleAccountWithPendingBR = createQuery(qryBuffer
				.toString());
		getAllEligibleAccountWithPendingBR.bindId("billcyc", billCycId);
		getAllEligibleAccountWithPendingBR.addResult("acctID", "acct.id");
		return getAllEligibleAccountWithPendingBR
				.list();

	}

	// delete BillSegment
	public Boolean deleteBseg(Bill_Id bID, Account_Id actId) {
		// The master agreement is taken from CmPostCharValToAcct_Impl, and only segments of the
		// bill on that agreement are deleted.
		CmPostCharValToAcct_Impl cmPostCharValToAcct = new CmPostCharValToAcct_Impl();
		ServiceAgreement_Id mstId = cmPostCharValToAcct.getLatestMasterSA(actId);
		Boolean bsegDeleteFlag = false;
		String failureReason = null;

		StringBuffer qryBuffer = new StringBuffer("");
		qryBuffer.append(" FROM BillSegment bseg ");
		qryBuffer.append(" WHERE bseg.billId=:bid ");
		qryBuffer.append(" and bseg.serviceAgreement.id=:masterSA ");

		Query<BillSegment> bsegQuery = createQuery(qryBuffer.toString());
		bsegQuery.bindId("bid", bID);
		bsegQuery.bindId("masterSA", mstId);

		List<BillSegment> bSegList = bsegQuery.list();

		if (notNull(bSegList) && bSegList.size() > 0) {
			for (BillSegment bs : bSegList) {

				// A failed deletion adds an error for the bill and the loop goes on with the next
				// segment.
				try {
					bs.delete(Bool.TRUE);
				} catch (Exception e) {
					// Add message for this failure case for master SA
					failureReason = "Error in billSegment deletion for the Bill ID : "
							+ bID.getIdValue().trim();

					addError(MessageRepository.pendingBRValidation(failureReason));
				}

			}
			// Returns true whenever at least one segment was found, even if some deletions failed.
			// It returns false when the bill has no segment on the master agreement.
			bsegDeleteFlag = true;
			return bsegDeleteFlag;
		}
		return bsegDeleteFlag;
	}

	// Get Adjustments from Bill Revision derived from cm_bill_rev entity
	public List<String> getAdjustments(CmBillRev_Id billrevId) {

		// Returns the adjustment IDs that the revision recorded.
		StringBuffer strBuff = new StringBuffer("");
		strBuff.append(" from CmBillRevAdjusment adj ");
		strBuff.append(" Where  adj.id.billRevision_=:billrevID ");
		Query<String> getAdjustmentID = createQuery(strBuff.toString());
		getAdjustmentID.bindId("billrevID", billrevId);
		getAdjustmentID.addResult("adjID", "adj.adjustmentId");
		return getAdjustmentID.list();
	}

	// Get MeterReads from Bill Revision derived from CM_BREV_MR
	public List<MeterRead_Id> getBillRevisionMetersReads(CmBillRev_Id billrevId) {

		// Returns the meter read IDs that the revision recorded.
		StringBuffer strBuff = new StringBuffer("");
		strBuff.append(" from CmBillRevMeterRead mtrread ");
		strBuff.append(" Where  mtrread.id.billRevision_=:billrevID ");
		Query<MeterRead_Id> getMeterReadID = createQuery(strBuff.toString());
		getMeterReadID.bindId("billrevID", billrevId);
		getMeterReadID.addResult("mrID", "mtrread.meterReadId");
		return getMeterReadID.list();
	}

	// to Roll back Meter Status back to either Active Or Faulty
	private void setMtrStatus(Meter_Id mtrId, String statusToSet) {
		Meter mtr = mtrId.getEntity();
		Meter_DTO mtrDto = mtr.getDTO();
		// "F" maps to faulty and "A" to active, ignoring case and spaces. Any other value leaves
		// the status as it was, though the DTO is still written back.
		if (statusToSet.trim().equalsIgnoreCase("F")) {
			mtrDto.setMeterStatus(MeterStatusLookup.constants.FAULTY);
		} else if (statusToSet.trim().equalsIgnoreCase("A")) {
			mtrDto.setMeterStatus(MeterStatusLookup.constants.ACTIVE);
		}

		mtr.setDTO((DataTransferObject) mtrDto);

	}

	// To get Adjustments and RollBack creation
	// After creating adjustment
	private void rollBackAdjCreation(CmBillRev cmBrEnt) {
		// Deletes each adjustment linked to the revision. Links whose adjustment no longer loads
		// are skipped.
		Adjustment adj = null;
		Set<CmBillRevAdjusment> cmBrAdj = cmBrEnt.getAdjusments().asSet();
		for (CmBillRevAdjusment cmAdj : cmBrAdj) {
			adj = new Adjustment_Id(cmAdj.getAdjustmentId())
					.getEntity();
			if (notNull(adj)) {
				adj.deleteThis();
			}
		}
	}
	
	/**
	 * @param binderCommaSepIn
	 *            expires the raised deferred amount headers and details of the
	 *            pre-audit accounts in the binders
	 */
	private void changeStatusCode(String binderCommaSepIn) {

		String diffrId = null;
		PreparedStatement prepareStatment = null;
		String acctId = null;
		PreparedStatement ps1 = null;
		StringBuffer qryBuff = new StringBuffer("");
		// Selects headers in status RAIS whose account is flagged with the PREAUDIT characteristic
		// set to 'Y'.
		qryBuff.append(" Select hdr.dfr_id as DFR_ID, a.acct_id as ACCT_ID from cisadm.cm_dfr_amt_hdr hdr, cisadm.ci_acct a ");
		qryBuff.append(" where hdr.acct_id=a.acct_id and dfr_status_cd='RAIS' ");
		String[] binderCodes = binderCommaSepIn.split(",");
		StringBuilder binderParams = new StringBuilder();
		// Builds one named placeholder per binder code, so "B1,B2" gives ":binder0,:binder1". Each
		// is then bound with its own value.
		for (int i = 0; i < binderCodes.length; i++) {
			if (i > 0) {
				binderParams.append(",");
			}
			binderParams.append(":binder").append(i);
		}
		qryBuff.append(" and a.bill_cyc_cd in (" + binderParams.toString() + ") ");
		qryBuff.append(" and exists (Select 1 from cisadm.ci_acct_char ch where ch.acct_id=a.acct_id and char_type_cd='PREAUDIT' and char_val='Y') ");

		prepareStatment = createPreparedStatement(qryBuff.toString());
		for (int i = 0; i < binderCodes.length; i++) {
			prepareStatment.bindString("binder" + i, binderCodes[i], "BILL_CYC_CD");
		}
		List<SQLResultRow> Listrows = prepareStatment.list();

		// For each raised header, the header is set to EXPR and all its detail rows are set to
		// flag '90'.
		for (SQLResultRow rows : Listrows) {

			diffrId = rows.getString("DFR_ID").toString().trim();
			acctId = rows.getString("ACCT_ID").toString().trim();
				
			if (diffrId != null) {
				// The RAIS condition limits the update to headers still in that status when the
				// update runs.
				ps1 = createPreparedStatement("update cm_dfr_amt_hdr"
						+ " set dfr_status_cd='EXPR' where dfr_status_cd='RAIS' and acct_id=:acctId "
								+ "and dfr_id=:dfrId ");
				ps1.bindString("acctId", acctId, "ACCT_ID");
				ps1.bindString("dfrId", diffrId, "DFR_ID");
				ps1.executeUpdate();
				PreparedStatement ps2 = null;
				ps2 = createPreparedStatement("update cm_dfr_amt_dtl set dfr_status_flg='90'" + " where parent_id=:parentId");
				ps2.bindString("parentId", diffrId, "DFR_ID");
				ps2.executeUpdate();
			}
		}
	}

	/**
	 * Deletes each meter read that the revision recorded. Links whose meter read no longer loads
	 * are skipped.
	 */
	private void rollBackMRCreation(CmBillRev cmBrEnt) {
		MeterRead mr = null;
		Set<CmBillRevMeterRead> cmBrMr = cmBrEnt.getMeterReads().asSet();
		for (CmBillRevMeterRead cmMr : cmBrMr) {
			mr = new MeterRead_Id(cmMr.getMeterReadId())
					.getEntity();
			if (notNull(mr)) {
				mr.delete();
			}
		}

	}

	private void deletePendingBillSegmentAndBill(Bill_Id billId,
			ServiceAgreement_Id masterSaId) {
		// Only top-level segments of the bill are selected, meaning those whose master bill
		// segment ID equals BillSegment_Id.NULL.
		String strBuff = " from BillSegment bseg where bseg.billId=:bId and bseg.masterBillSegmentId=:masterBseg";

		
		Query<BillSegment> BsegQuery = createQuery(strBuff);
		BsegQuery.bindId("bId", billId);
		BsegQuery.bindId("masterBseg", BillSegment_Id.NULL);

		List<BillSegment> BsegList = BsegQuery.list();

		// Finds the end register reads of the bill's segments on the master agreement that do not
		// measure peak quantity.
		Query<BillSegmentRegisterRead> BsegReg = createQuery(" from BillSegmentRegisterRead bsegReg , RegisterRead regRead "
				+ "where  regRead.id = bsegReg.endRegisterReadingId "
				+ " and bsegReg.id.billSegment in  "
				+ "(select bseg.id from BillSegment bseg where bseg.billId=:bId and bseg.serviceAgreement.id=:masterSa) "
				+ "and bsegReg.measuresPeakQuantity =:msr ");

		BsegReg.bindId("bId", billId);
		BsegReg.bindBoolean("msr", Bool.FALSE);
		BsegReg.bindId("masterSa", masterSaId);
		BsegReg.addResult("endRegisterReadingId",
				"bsegReg.endRegisterReadingId");
		BsegReg.addResult("endReadDate", "bsegReg.endReadDateTime");
		// latest end read date first
		BsegReg.orderBy("endReadDate", -1);

		logger.info("Bseg Reg List size is  " + BsegReg.listSize());
		MeterRead_Id mtrRead = null;

		// The meter read is found before the segments are deleted because the query reaches it
		// through those segments.
		if (BsegReg.listSize() > 0) {
			QueryResultRow row = (QueryResultRow) BsegReg.firstRow();
			RegisterRead_Id regRead = (RegisterRead_Id) row
					.get("endRegisterReadingId");
			mtrRead = regRead.getEntity().getMeterRead()
					.getId();
			logger.info("mr id is " + mtrRead);
		}

		for (BillSegment bs : BsegList) {

			logger.info("**Bill Segment ID: " + bs.getId().getIdValue()
					+ " before deletion.");
			bs.delete(Bool.TRUE);
		}
		logger.info("**Bill ID :" + billId.getIdValue()
				+ " before deletion.");

		// The bill is deleted only after its segments, and the captured meter read only after the
		// bill.
		billId.getEntity().delete();
		logger.info("mr id is " + mtrRead);
		if (notNull(mtrRead)) {
			MeterRead mr = mtrRead.getEntity();
			mr.delete();
		}
	}

	/**
	 * Considers active and stopped agreements of the account, newest start date first. It returns
	 * the first one with service type "E" that isMasterServiceAgreement accepts, or null if there
	 * is none.
	 */
	public ServiceAgreement_Id getEligibleSA(Account_Id acctId) {
		logger.info("----- Getting eligible Service Agreement for this account via getEligibleSA() method--------");
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreement sa");
		qryBuff.append(" where sa.account = :act_Id");
		qryBuff.append(" and sa.status in (:statusFlg1, :statusFlg3)");
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("act_Id",acctId);
		qry.bindLookup("statusFlg1",
				ServiceAgreementStatusLookup.constants.ACTIVE);
		qry.bindLookup("statusFlg3",
				ServiceAgreementStatusLookup.constants.STOPPED);

		qry.addResult("saId", "sa.id");
		qry.addResult("startDttm", "sa.startDate");
		// latest start date first
		qry.orderBy("startDttm", -1);

		List<QueryResultRow> saList = qry.list();
		ServiceAgreement_Id saId= null;
		ServiceAgreement_Id eligibleSaId = null;
		QueryResultRow qRow =null;
		if (saList.size() > 0) {
			Iterator<QueryResultRow> saIterater = saList
					.iterator();
		
			while (saIterater.hasNext()) {
				qRow = saIterater.next();	
				saId = (ServiceAgreement_Id) qRow.get("saId");
				if (("E".equals(saId.getEntity()
						.getServiceAgreementType().getServiceType().getId()
						.getIdValue().trim())) && isMasterServiceAgreement(saId)) {
					eligibleSaId= saId;
					break;
				}

			}

			// log whether an eligible SaId was found
			if (isNull(eligibleSaId)) {
				logger.info("*** Eligible SA id not Found *** for Accont Id*****" + acctId);
			}
			else if (notNull(eligibleSaId)){
				logger.info("*** Eligible SA id ***" + eligibleSaId + "Accont Id*****" + acctId);	
			}			
		}
		return eligibleSaId;
	}

	// To check Master Service Agreements
	public boolean isMasterServiceAgreement(ServiceAgreement_Id saId) {
		// True as soon as the agreement's SA type has the MASTERSA characteristic with value "Y"
		// (value trimmed). Otherwise false.
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharIterator = saId.getEntity().getServiceAgreementType().getCharacteristics().asSet().iterator();

		while (saTypeCharIterator.hasNext()) {
			ServiceAgreementTypeCharacteristic saTypeCharistic = saTypeCharIterator.next();
			if (("MASTERSA".equals(saTypeCharistic.fetchIdCharacteristicType().getId().getIdValue()))
					&& ("Y".equals(saTypeCharistic.getCharacteristicValue().trim()))) {
				return true;
			}
		}

		return false;
	}

	private void getOpenCaseDetailOfAccount(String binders) {
		ResultSet rs = null;
		logger.info(" Start  getOpenCaseDetailOfAccount----------");
		CallableStatement proc_stmt = null;
		// Starts at 1, so a failed call, which already adds the SQLException message, does not
		// also trigger the errNum check below.
		int errNum = 1;
		String errMsg = null;
		Connection con = FrameworkSession
				.getConnection((FrameworkSession) SessionHolder.getSession());

		try {
			// The procedure takes the binder list as its first argument. It returns a numeric
			// status in the second and a message in the third.
			proc_stmt = con
					.prepareCall("{ call CISADM.CM_APP_SERVICE.CM_INITIATE_BINDER(?,?,?) }");
			proc_stmt.setString(1, binders);

			proc_stmt.registerOutParameter(2, 2); // Types.NUMERIC
			proc_stmt.registerOutParameter(3, 12); // Types.VARCHAR
			proc_stmt.execute();
			errNum = proc_stmt.getInt(2);
			errMsg = proc_stmt.getString(3);

		} catch (SQLException e) {
			String errMsg1 = e.getMessage();
			addError(MessageRepository.customMessage("Error ", e.getMessage(),
					" ", " ", " "));
		} finally {
			if (proc_stmt != null) {
				try {
					// Closing the statement is attempted in every case. A close failure is only
					// logged.
					proc_stmt.close();
				} catch (SQLException e) {
					logger.info("Could not close callable statement: " + e.getMessage());
				}
			}
		}
		// A returned status of 0 is reported as an error carrying the procedure's message.
		if (errNum == 0) {
			addError(MessageRepository.customMessage("Error ", errMsg, " ", " ",
					" "));
		}

	}

	private void setUseOnBillSwitch(String useOnsw, CmBillRev_Id brId) {
		PreparedStatement meterReadIdst = null;
		PreparedStatement startBseg = null;
		PreparedStatement getMtrConfig = null;
		StringBuilder str = new StringBuilder("dummy");
		String appread = str.toString();

		// Uses the meter configuration of the first CM_BREV_MR row of the revision.
		getMtrConfig = this
				.createPreparedStatement(" select MTR_CONFIG_ID from CM_BREV_MR where BR_ID = :brevId ");

		getMtrConfig.bindId("brevId", brId);

		String mtrConfig = getMtrConfig.firstRow().get(
				"MTR_CONFIG_ID").toString();
		logger.info("Mtr Config is " + mtrConfig);

		String startBillId = brId.getEntity().getStartBillId();

		// Picks the start bill's first top-level segment that has a premise. Its start date is the
		// lower bound for the reads.
		startBseg = createPreparedStatement(" select BSEG_ID from ci_bseg "
				+ " where bill_Id = :startBill " + " and trim(prem_id) is not null "
				+ " and trim(master_bseg_id) is null ");

		startBseg.bindString("startBill", startBillId, "BILL_ID");

		String startBsegId = startBseg.firstRow().get(
				"BSEG_ID").toString();
		logger.info("start bseg id is " + startBsegId);

		logger.info("Approval MR IDs are " + appread);
		logger.info("br id is " + brId);

		// The switch is set on reads of that configuration, read between the start segment's start
		// date and today, that are not event reads of that configuration and not the start
		// register reads of the start segment.
		meterReadIdst = createPreparedStatement(
				" update ci_mr set use_on_bill_sw = :useOnsw where mr_id in " +
				" (select mr.mr_id from CI_MR MR,CI_SP_MTR_HIST MTRHIST , CI_SP_MTR_EVT EVT ,CI_BSEG BSEG " +
				" where MR.MR_ID <> EVT.MR_ID " +
				" and MTRHIST.SP_MTR_HIST_ID = EVT.SP_MTR_HIST_ID " +
				" and MTRHIST.MTR_CONFIG_ID=MR.MTR_CONFIG_ID " +
				" and MR.MTR_CONFIG_ID =  :mtrConfig " +
				" and MR.MR_ID not in ('"+appread+"')"+
				" and  MR.READ_DTTM between  BSEG.START_DT and :sysDt "+
				" and BSEG.BSEG_ID= :startbseg "+
				" and MR.MR_ID not in (select REGREAD.MR_ID from CI_REG_READ REGREAD,CI_BSEG_READ BSEGREAD "+
				" where BSEGREAD.START_REG_READ_ID =REGREAD.REG_READ_ID "+
				" and bsegread.bseg_id= :startbseg ))");
				
		meterReadIdst.bindString("mtrConfig", mtrConfig, "MTR_CONFIG_ID");
		meterReadIdst.bindString("startbseg", startBsegId, "BSEG_ID");
		meterReadIdst.bindDate("sysDt", getSystemDateTime().getDate());
		meterReadIdst.bindString("useOnsw", useOnsw, "USE_ON_BILL_SW");
		meterReadIdst.executeUpdate();
		meterReadIdst.close();

	}

	
/**
 * Sets the given status on every segment of each listed bill with one update per bill, then
 * returns bsegCancelAmt.
 */
private Money updateBill(List<QueryResultRow> billsList,
			ServiceAgreement_Id masterSaId, BillSegmentStatusLookup bsegSt,
			String atApproval) {
		Bill_Id billIdfromList = null;
		List<BillSegment_Id> energyBsegIdList = null;
		PreparedStatement bsegUpdateSt = null;

		PreparedStatement bsegUpdateMasterSt = null;

		Iterator iter = billsList.iterator();
		while (iter.hasNext()) {
			CmBillRevBills_Id cmBillRevBills_Id = (CmBillRevBills_Id) iter
					.next();
			billIdfromList = new Bill_Id(
					cmBillRevBills_Id.getEntity().getDTO()
							.getId().getBillId().toString().trim());

			bsegUpdateSt = createPreparedStatement("update ci_bseg "
					+ "set bseg_stat_flg=:bsegStatus where bill_id=:mainBillId");
			bsegUpdateSt.bindId("mainBillId", billIdfromList);
			bsegUpdateSt.bindLookup("bsegStatus", bsegSt);
			bsegUpdateSt.executeUpdate();
			bsegUpdateSt.close();
		}
		
		return bsegCancelAmt;
	}

/**
 * Updates cm_amc only for bills that have an annual minimum charge record.
 */
private void updateBillCmAmc(List<QueryResultRow> billList,
		BillSegmentStatusLookup bsegSt) {
	Bill_Id billIdfromList = null;
	Query amcBillChk = null;
	PreparedStatement billUpdateSt = null;

	Iterator iter = billList.iterator();
	while (iter.hasNext()) {
		
		CmBillRevBills_Id cmBillRevBills_Id = (CmBillRevBills_Id) iter
				.next();
		billIdfromList = new Bill_Id(
				cmBillRevBills_Id.getEntity().getDTO()
						.getId().getBillId().toString().trim());

		amcBillChk = createQuery(" from CmAnnualMinCharge CMAMC "
				+ "where CMAMC.billId = :billIdfromList ");
		amcBillChk.bindId("billIdfromList", billIdfromList);
		
		
		if (amcBillChk.listSize() > 0) {

			billUpdateSt = createPreparedStatement(" update cm_amc "
					+ "set bseg_stat_flg=:bsegStatus " + " where bill_id=:billId ");

			billUpdateSt.bindId("billId", billIdfromList);
			billUpdateSt.bindLookup("bsegStatus", bsegSt);
			billUpdateSt.executeUpdate();
			billUpdateSt.close();
		}

	}
}

/**
 * Collects the IDs of a bill's segments whose agreement is linked to the given master agreement
 * through an SA relationship.
 */
private List<BillSegment_Id> getEnergyBsegFromBill(Bill_Id billIdforbseg,ServiceAgreement_Id saId) {
	List<BillSegment_Id> bsIdList = new ArrayList<BillSegment_Id>();
	Query<BillSegment> bsegQueryforEnergySa = createQuery(" from BillSegment bseg where bseg.billId=:billIdforbseg"
			+ " and  bseg.serviceAgreement in "
			+ "(select sa.id from ServiceAgreement sa,ServiceAgreementRelationship sarel "
			+ "where sa.saRelationshipId =sarel.id and sarel.serviceAgreement.id=:masterSaId) "  );		
			
	bsegQueryforEnergySa.bindId("billIdforbseg", billIdforbseg);
	bsegQueryforEnergySa.bindId("masterSaId", saId);
	for (BillSegment bsegenergy :  bsegQueryforEnergySa.list()){
		bsIdList.add(bsegenergy.getId());
		
	}
	return bsIdList;
}

	/**
	 * @param billCycCode
	 *            binderID
	 * @return returns last_max_date_binder
	 */
	private Date getLastMaxBinderDate(String billCycCode) {

		// Reads from the first cm_chk_pradt row of the bill cycle in any status. The query has no
		// ordering, so with several rows which one is used is not defined.
		PreparedStatement prepareStat = createPreparedStatement(" select LAST_MAX_DATE_BINDER from cm_chk_pradt where bill_cyc_cd=:billCycCode");
		prepareStat.bindString("billCycCode", billCycCode, "BILL_CYC_CD");
		Date date = null;
		// Returns null when the bill cycle has no precheck row yet, which makes change fall back
		// to the RSP date range.
		if (prepareStat.firstRow() != null) {
			date = prepareStat.firstRow()
					.getDate("LAST_MAX_DATE_BINDER");
		}
		return date;
	}

	/**
	 * Creates a process row for the new precheck: the binder code is used as both binder ID and
	 * batch control, the alias status is "P", and the initiator is the current user's trimmed
	 * first name.
	 */
	private void insertCmInitBindersProcess(String preChkId, String billCycleCd) {
		CmInitialBindersProcess_DTO cmInitialBindersProcessDTO = new CmInitialBindersProcess_DTO();
		cmInitialBindersProcessDTO.setCreationDateTime(getSystemDateTime());
		cmInitialBindersProcessDTO.setPrechkId(preChkId);
		cmInitialBindersProcessDTO.setBinderID(billCycleCd);
		cmInitialBindersProcessDTO.setBinberInitiator(getActiveContextUser().getFirstName().trim());
		cmInitialBindersProcessDTO.setBatchControl(billCycleCd);
		cmInitialBindersProcessDTO.setAliasStatusDescr("P");
		cmInitialBindersProcessDTO.newEntity();
	}
}
