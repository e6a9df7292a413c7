/*
 * Serves a bill-selection page. read takes an account id and an option letter from the input
 * header, fetches frozen bill segments of that account with one of five queries, and builds a
 * BILL_ID_LIST entry for each segment that passes the cancellation, SA-type and closing-switch
 * checks. Each entry gets the bill id, completion time and BILLTYPE characteristic value, and
 * fetchReadDetails then adds dates, readings, billed units and remarks. Page-level values go
 * straight onto the shared root element: CHAR_FLD1 from checkCurrentMonthBillType, CHAR_FLD2 from
 * the meter removal time found by meterReplacementDate, and BILL_ID_SEARCH_LBL with ADHOC_CHAR_VAL
 * from a chosen bill. fetchReadDetails, meterReplacementDate and endRmkOnSecondBill each pick a
 * service agreement from ccbUtils.getSAIdList, and validation failures are reported through
 * addError.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristics;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Business service whose read method is the entry point; STRUCTURE keys, getInputHeader, addError,
 * createQuery and createPreparedStatement are inherited rather than defined here.
 */
public class CmGetBillJsBs extends CmGetBillJsBs_Gen {

	private final static Logger logger = LoggerFactory.getLogger(CmGetBillJsBs.class);

	/*
	 * Fetches the bills shown below the UI filter. FLD_VAL1 selects the option:
	 * P -> next bills from the cut-off date, C -> current bill, F -> first bill,
	 * Q -> current bill for category change, W -> previous bills for category change.
	 */
	DataElement root = new DataElement();
	/**
	 * Shared helper, used to list the account's service agreement ids under a status and
	 * service-type condition and to read service point characteristic values.
	 */
	CCBUtils ccbUtils = new CCBUtils();
	/**
	 * Holds the S/F result of checkCurrentMonthBillType for the bill most recently written. Each
	 * kept bill overwrites it and copies it to root CHAR_FLD1, so the page sees the value of the
	 * last bill written.
	 */
	String checkCurrentMonthBillTypeFlg = "";

	/**
	 * Dispatches on FLD_VAL1 to one of five branches and returns root. P, F and W walk every
	 * returned segment row. C and Q take only the first bill row and walk that bill's segments
	 * through the entity layer. A flag that matches no branch (compared ignoring case) returns
	 * root without a bill list.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("***--- Into Read Method , Latest change made on 22/02/2021 ---***");
		Account_Id acct_id = new Account_Id(
				getInputHeader().get(CmGetBillJsBs_Gen.STRUCTURE.HEADER.ACCT_ID));
		// The option letter is trimmed and then compared ignoring case, so " p" and "P" both
		// select the next-bill branch.
		String flag = getInputHeader().get(CmGetBillJsBs_Gen.STRUCTURE.HEADER.FLD_VAL1).trim();
		logger.info(new StringBuilder("***--- acctId Fetched---***").append(acct_id).toString());
		logger.info(new StringBuilder("***--- flag Fetched---***").append(flag).toString());

		// Together with the twelve explicit DEP/PA/GSUB tests below, this list decides the SA-type
		// check: a segment is processed only when its SA type is in neither set. List.contains is
		// case-sensitive, while the explicit tests ignore case, so "mv-dep" is excluded but
		// "mv-fc" is not found in this list.
		List<String> list = new ArrayList<String>();
		// Assign List Of All EDC SA_TYPE_CODE For Comparison
		list.add("MV-FC");
		list.add("DV-FC");
		list.add("PV-FC");
		list.add("PU-FC");
		list.add("MV-EDC");
		list.add("DV-EDC");
		list.add("PV-EDC");
		list.add("PU-EDC");
		list.add("MV-MMC");
		list.add("DV-MMC");
		list.add("PV-MMC");
		list.add("PU-MMC");
		list.add("MV-C-SUB");
		list.add("DV-C-SUB");
		list.add("PV-C-SUB");
		list.add("PU-C-SUB");
		// General EDC SA Type Code
		list.add("MV-GENR");
		list.add("DV-GENR");
		list.add("PV-GENR");
		list.add("PU-GENR");
		list.add("MV-T-SUB");
		list.add("DV-T-SUB");
		list.add("PV-T-SUB");
		list.add("PU-T-SUB");

		// Next-bill option. Every segment row of bills completed from the cut-off date onward,
		// oldest first, is checked. A row is kept only when it is not cancelled, not of an
		// excluded SA type and not a closing segment.
		if ("P".equalsIgnoreCase(flag)) {
			/*
			 * Next Bill Process
			 */
			Date cutOffDt = getInputHeader()
					.get(CmGetBillJsBs_Gen.STRUCTURE.HEADER.CUTOFF_DT);
			logger.info(
					new StringBuilder("***--- cutoffDate Fetched---***").append(cutOffDt).toString());

			// Rows come one per segment, so a bill with two segments appears twice and can produce
			// two list entries with the same bill id.
			List<SQLResultRow> getBills = this.getBills(acct_id.getEntity(), cutOffDt);
			Iterator<SQLResultRow> sqlResultIterate = getBills.iterator();
			ItemList<DataElement> billNewList = root
					.newList(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.name);
			DataElement temp = null;
			// count increments for every row, kept or skipped, so count == getBills.size() is true
			// only on the final row. If that final row is filtered out, this branch never sets
			// BILL_ID_SEARCH_LBL or ADHOC_CHAR_VAL.
			int count = 0;
			while (sqlResultIterate.hasNext()) {
				logger.info("***--- Inside While Loop---***");
				count++;
				SQLResultRow node = sqlResultIterate.next();
				BillSegment_Id bsegId = new BillSegment_Id(node.getString("BSEG_ID").trim());

				logger.info(
						new StringBuilder("***--- bsegId is ---***").append(bsegId).toString());
				// The SA type is resolved through the segment entity rather than the SQL row, and
				// it is trimmed before comparison so padded codes still match.
				String saType = bsegId.getEntity().getServiceAgreement()
						.getServiceAgreementType().getId().getSaType().trim();
				// Condition to Check, Is the BillSegment is for DEP , PA or GSUB
				if (!saType.equalsIgnoreCase("MV-DEP") && !saType.equalsIgnoreCase("PV-DEP")
						&& !saType.equalsIgnoreCase("PU-DEP")
						&& !saType.equalsIgnoreCase("DV-DEP")
						&& !saType.equalsIgnoreCase("PV-PA")
						&& !saType.equalsIgnoreCase("PU-PA")
						&& !saType.equalsIgnoreCase("MV-PA")
						&& !saType.equalsIgnoreCase("DV-PA")
						&& !saType.equalsIgnoreCase("MV-GSUB")
						&& !saType.equalsIgnoreCase("PV-GSUB")
						&& !saType.equalsIgnoreCase("PU-GSUB")
						&& !saType.equalsIgnoreCase("DV-GSUB")
						&& !list.contains(saType)) {
					// Check Whether the BillSegment is closing BillSegment
					String closingBillFlag = node.getString("CLOSING_BSEG_SW").trim();
					// In this branch a closing segment is only logged; the later N test is what
					// keeps it out of the list.
					if (closingBillFlag.equalsIgnoreCase("Y")) {
						logger.info(new StringBuilder(
								"***--- This is a closing bseg , it can't be revised! ERROR ---***")
										.append(node.getString("BILL_ID")).toString());
					}
				} else {
					logger.info(
							new StringBuilder("***--- SA Type is ---***").append(saType).toString());
				}
				BillSegmentStatusLookup statusFlag = null;
				// Status is read from the segment entity; cancelled segments are logged and
				// skipped without adding an entry.
				statusFlag = bsegId.getEntity().getBillSegmentStatus();
				// Condition to Check, The BillSegment is not in cancelled State
				if (!statusFlag.isCanceled()) {
					// Condition to Check, Is the BillSegment is for DEP , PA or GSUB
					if (!saType.equalsIgnoreCase("MV-DEP") && !saType.equalsIgnoreCase("PV-DEP")
							&& !saType.equalsIgnoreCase("PU-DEP")
							&& !saType.equalsIgnoreCase("DV-DEP")
							&& !saType.equalsIgnoreCase("PV-PA")
							&& !saType.equalsIgnoreCase("PU-PA")
							&& !saType.equalsIgnoreCase("MV-PA")
							&& !saType.equalsIgnoreCase("DV-PA")
							&& !saType.equalsIgnoreCase("MV-GSUB")
							&& !saType.equalsIgnoreCase("PV-GSUB")
							&& !saType.equalsIgnoreCase("PU-GSUB")
							&& !saType.equalsIgnoreCase("DV-GSUB")
							&& !list.contains(saType)) {
						logger.info(new StringBuilder(
								"***--- this BSEG is not cancelled and energy bill---***")
										.append(bsegId).toString());
						// Only an explicit N (any case) adds an entry. Y, a blank switch or any
						// other value leaves the segment out silently.
						String closingBillFlag = node.getString("CLOSING_BSEG_SW").trim();
						// Condition to Check, that it is not closing BillSegment
						if (closingBillFlag.equalsIgnoreCase("N")) {
							// Iterate to add all the Bills and its information to the list
							temp = billNewList.newDataElement();
							String billIdStr = node.getString("BILL_ID");
							logger.info(new StringBuilder("***--- billId---***").append(billIdStr)
									.toString());
							// MAX_COMPLETE_DTTM is simply the bill's complete_dttm aliased in the
							// query, not an aggregate.
							DateTime dateTime = node.getDateTime("MAX_COMPLETE_DTTM");
							logger.info(new StringBuilder("***--- dateTime---***").append(dateTime)
									.toString());
							// BIL_DTM is the segment START_DT aliased in getBills. It is stored as
							// text in CHAR_FLD7, and only this option fills that field.
							Date billstrDate = node.getDate("BIL_DTM");
							logger.info(new StringBuilder("***--- Bill start Date---***")
									.append(billstrDate).toString());
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.CHAR_FLD7,
									billstrDate.toString().trim());
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.BILL_ID,
									billIdStr);
							// getReadTypFlg returns the first read type flag other than 60 among
							// the bill's non-KW/KVA end reads. It returns 60 when all of them are
							// 60, and null when the bill has none; null leaves CHAR_FLD8 unset.
							String readTypeFlg = getReadTypFlg(billIdStr);
							if (notNull(readTypeFlg)) {
								temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.CHAR_FLD8,
										readTypeFlg.trim());
							}
							this.checkCurrentMonthBillTypeFlg = this
									.checkCurrentMonthBillType(billIdStr);
							this.root.put(CmGetBillJsBs_Gen.STRUCTURE.CHAR_FLD1,
									this.checkCurrentMonthBillTypeFlg.trim());
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.COMPLETE_DTTM,
									dateTime);
							// CHAR_FLD2 becomes MP, with the removal time text in CHAR_FLD4, when
							// meterReplacementDate finds any removal for the chosen service point;
							// otherwise it is NE. Unlike option C, no comparison with the bill
							// start date is made here.
							if (notNull(meterReplacementDate(acct_id.getIdValue().trim()))) {
								DateTime mtrHistDate = meterReplacementDate(
										acct_id.getIdValue().trim());
								this.root.put(CmGetBillJsBs_Gen.STRUCTURE.CHAR_FLD4,
										mtrHistDate.toString());
								this.root.put(CmGetBillJsBs_Gen.STRUCTURE.CHAR_FLD2, "MP");
							} else {
								this.root.put(CmGetBillJsBs_Gen.STRUCTURE.CHAR_FLD2, "NE");
							}
							// The bill type shown is the first BILLTYPE characteristic in the
							// sorted order returned by getSortedCharacteristicsOfType.
							Bill bill2 = new Bill_Id(billIdStr).getEntity();
							BillCharacteristic billChar2 = null;
							Iterator billCharIt2 = bill2
									.getSortedCharacteristicsOfType(
											new CharacteristicType_Id(
													"BILLTYPE").getEntity())
									.iterator();
							if (billCharIt2.hasNext()) {
								billChar2 = (BillCharacteristic) billCharIt2.next();
							}
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.BILL_INFO_LBL,
									billChar2.getCharacteristicValue());

							// fetchReadDetails adds dates, readings, units and remarks to this
							// same entry, after the bill id and type are already in place.
							this.fetchReadDetails(temp, bill2);
							// Only the final result row sets the page-level search label and bill
							// type. Because rows are ordered by completion time ascending, that
							// row belongs to the latest bill completed on or after the cut-off.
							if (count == getBills.size()) {
								Bill bill = new Bill_Id(billIdStr).getEntity();
								BillCharacteristic billChar = null;
								Iterator billCharIt = bill
										.getSortedCharacteristicsOfType(
												new CharacteristicType_Id(
														"BILLTYPE").getEntity())
										.iterator();
								if (billCharIt.hasNext()) {
									billChar = (BillCharacteristic) billCharIt.next();
								}
								logger.info(new StringBuilder("***--billType Fetched- ---***")
										.append(billChar).toString());
								this.root.put(CmGetBillJsBs_Gen.STRUCTURE.BILL_ID_SEARCH_LBL,
										billIdStr);
								this.root.put(CmGetBillJsBs_Gen.STRUCTURE.ADHOC_CHAR_VAL,
										billChar.getCharacteristicValue());
							}
						}
					} else {
						logger.info(new StringBuilder(
								"***--- This BSEG us not cancelled but not energy bill ---***")
										.append(saType).toString());
					}
				} else {
					logger.info(new StringBuilder("***--- this BSEG is already cancelled---***")
							.append(bsegId).toString());
				}

			}

		} else if ("C".equalsIgnoreCase(flag)) {
			/*
			 * This function is use For on Revision of Current Bill
			 */

			List<SQLResultRow> getBills = this.getBill(acct_id.getEntity());
			// Current-bill option. getBill orders by completion time descending, so the first row
			// is the most recently completed electricity bill. Only that bill is used, and its
			// segments are then loaded from the entity layer in any status.
			Iterator<SQLResultRow> sqlResultIterate = getBills.iterator();
			ItemList<DataElement> billNewList = root
					.newList(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.name);

			DataElement temp = null;

			if (sqlResultIterate.hasNext()) {
				logger.info("***--- Fetching Current Bill ID ---***");
				SQLResultRow node = sqlResultIterate.next();

				Bill currBill = new Bill_Id(node.getString("BILL_ID").trim()).getEntity();
				logger.info(new StringBuilder("***--- currBill Bill Id is ---***").append(currBill)
						.toString());
				// Each segment of the bill is checked separately, so two kept segments on one bill
				// add two list entries carrying the same bill id.
				List<BillSegment> bsegOfCurrBill = fetchBillSegments(currBill);
				logger.info(new StringBuilder("***--- Total number of bSeg in currBill is ---***")
						.append(bsegOfCurrBill.size()).toString());
				Iterator<BillSegment> bsegOfCurrBillItr = bsegOfCurrBill.iterator();
				while (bsegOfCurrBillItr.hasNext()) {
					logger.info("***--- Inside While loop to get Current Bill's BSEGs ---***");
					BillSegment_Id bsegId = (bsegOfCurrBillItr
							.next()).getId();
					logger.info(
							new StringBuilder("***--- bsegId is ---***").append(bsegId).toString());
					String saType = bsegId.getEntity().getServiceAgreement()
							.getServiceAgreementType().getId().getSaType().trim();
					// Condition to Check, Is the BillSegment is for DEP , PA or GSUB
					if (!saType.equalsIgnoreCase("MV-DEP") && !saType.equalsIgnoreCase("PV-DEP")
							&& !saType.equalsIgnoreCase("PU-DEP")
							&& !saType.equalsIgnoreCase("DV-DEP")
							&& !saType.equalsIgnoreCase("PV-PA")
							&& !saType.equalsIgnoreCase("PU-PA")
							&& !saType.equalsIgnoreCase("MV-PA")
							&& !saType.equalsIgnoreCase("DV-PA")
							&& !saType.equalsIgnoreCase("MV-GSUB")
							&& !saType.equalsIgnoreCase("PV-GSUB")
							&& !saType.equalsIgnoreCase("PU-GSUB")
							&& !saType.equalsIgnoreCase("DV-GSUB")
							&& !list.contains(saType)) {
						// Check Whether the BillSegment is closing BillSegment
						String closingBillFlag = node.getString("CLOSING_BSEG_SW").trim();
						// CLOSING_BSEG_SW comes from the selected SQL row, so every segment in
						// this loop is judged by that one row's switch. Y raises closingBillExist;
						// this branch has no N test further down.
						if (closingBillFlag.equalsIgnoreCase("Y")) {
							logger.info(new StringBuilder(
									"***--- This is a closing bseg , it can't be revised! ERROR ---***")
											.append(node.getString("BILL_ID")).toString());
							addError(MessageRepository.closingBillExist());
						}
					} else {
						logger.info(new StringBuilder("***--- SA Type is ---***").append(saType)
								.toString());
					}
					BillSegmentStatusLookup statusFlag = null;
					statusFlag = bsegId.getEntity().getBillSegmentStatus();
					// Condition to Check, The BillSegment is not in cancelled State
					if (!statusFlag.isCanceled()) {
						// Condition to Check, Is the BillSegment is for DEP , PA or GSUB
						if (!saType.equalsIgnoreCase("MV-DEP") && !saType.equalsIgnoreCase("PV-DEP")
								&& !saType.equalsIgnoreCase("PU-DEP")
								&& !saType.equalsIgnoreCase("DV-DEP")
								&& !saType.equalsIgnoreCase("PV-PA")
								&& !saType.equalsIgnoreCase("PU-PA")
								&& !saType.equalsIgnoreCase("MV-PA")
								&& !saType.equalsIgnoreCase("DV-PA")
								&& !saType.equalsIgnoreCase("MV-GSUB")
								&& !saType.equalsIgnoreCase("PV-GSUB")
								&& !saType.equalsIgnoreCase("PU-GSUB")
								&& !saType.equalsIgnoreCase("DV-GSUB")
								&& !list.contains(saType)) {
							logger.info(new StringBuilder(
									"***--- this BSEG is not cancelled and energy bill---***")
											.append(bsegId).toString());
							// Iterate to add all the Bills and its information to the list
							temp = billNewList.newDataElement();
							String billIdStr = node.getString("BILL_ID");
							DateTime dateTime = node.getDateTime("MAX_COMPLETE_DTTM");
							logger.info(new StringBuilder("***--- billId---***").append(billIdStr)
									.toString());
							this.checkCurrentMonthBillTypeFlg = this
									.checkCurrentMonthBillType(billIdStr);
							this.root.put(CmGetBillJsBs_Gen.STRUCTURE.CHAR_FLD1,
									this.checkCurrentMonthBillTypeFlg.trim());
							logger.info(new StringBuilder("***--- dateTime---***").append(dateTime)
									.toString());
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.BILL_ID,
									billIdStr);
							temp.put(
									CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.COMPLETE_DTTM,
									dateTime);
							// A non-blank CHAR_FLD9 in the header turns on the second-bill check.
							// getSecondBill returns F when the latest other electricity bill fails
							// its remark, read-type or bill-type tests, and that raises
							// brSelectBillVAl.
							if (StringUtilities.notEmptyOrBlank(this.getInputHeader().get(
									CmGetBillJsBs_Gen.STRUCTURE.HEADER.CHAR_FLD9))) {
								String secondBillFlg = getSecondBill(acct_id.getEntity(),
										billIdStr.trim());
								if (secondBillFlg.equalsIgnoreCase("F")) {
									logger.info(new StringBuilder(
											"***--- status flg of 2nd bill in current read ---***")
													.append(secondBillFlg).toString());
									addError(MessageRepository.brSelectBillVAl());
								}
							}
							// Compare the meter replacement date with the bill start date
							Date strCbDt = getBillStartDate(billIdStr);
							if (notNull(meterReplacementDate(acct_id.getIdValue().trim()))) {
								DateTime mtrHistDate = meterReplacementDate(
										acct_id.getIdValue().trim());
								// compareTo > 0 means the removal falls after the bill start. For
								// example, a removal one day after the start gives OA, while a
								// removal on the same day or earlier gives OB. NE means no removal
								// was found.
								if (mtrHistDate.getDate().compareTo(strCbDt) > 0) {
									this.root.put(CmGetBillJsBs_Gen.STRUCTURE.CHAR_FLD2, "OA");
								} else {
									this.root.put(CmGetBillJsBs_Gen.STRUCTURE.CHAR_FLD2, "OB");
								}
							} else {
								this.root.put(CmGetBillJsBs_Gen.STRUCTURE.CHAR_FLD2, "NE");
							}
							// The BILLTYPE value goes both to this entry and to root
							// ADHOC_CHAR_VAL, and root BILL_ID_SEARCH_LBL is set on every kept
							// segment, so the last kept segment decides both root values.
							Bill bill = new Bill_Id(billIdStr).getEntity();
							BillCharacteristic billChar = null;
							this.fetchReadDetails(temp, bill);
							Iterator billCharIt = bill
									.getSortedCharacteristicsOfType(
											new CharacteristicType_Id(
													"BILLTYPE").getEntity())
									.iterator();
							if (billCharIt.hasNext()) {
								billChar = (BillCharacteristic) billCharIt.next();
							}
							logger.info(new StringBuilder("***--billType Fetched- ---***")
									.append(billChar).toString());

							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.BILL_INFO_LBL,
									billChar.getCharacteristicValue());

							this.root.put(CmGetBillJsBs_Gen.STRUCTURE.BILL_ID_SEARCH_LBL,
									billIdStr);
							this.root.put(CmGetBillJsBs_Gen.STRUCTURE.ADHOC_CHAR_VAL,
									billChar.getCharacteristicValue());
						} else {
							logger.info(new StringBuilder(
									"***--- This BSEG us not cancelled but not energy bill ---***")
											.append(saType).toString());
						}
					} else {
						logger.info(new StringBuilder("***--- this BSEG is already cancelled---***")
								.append(bsegId).toString());
					}
				}

			}

		} else if ("F".equalsIgnoreCase(flag)) {
			/*
			 * This function is use For on Revision of First Bill
			 */
			logger.info("###Fetching from first Bill####");
			// First-bill option. It takes all frozen segments of the account, of any service type
			// and including off-cycle bills, oldest completion first. Unlike P and W there is no N
			// test on the closing switch, so closing segments are listed too, after
			// closingBillExist is raised for them.
			List<SQLResultRow> getBills = this
					.getBillForFirstBillOption(acct_id.getEntity());
			Iterator<SQLResultRow> sqlResultIterate = getBills.iterator();
			ItemList<DataElement> billNewList = root
					.newList(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.name);
			DataElement temp = null;
			int count = 0;
			while (sqlResultIterate.hasNext()) {
				logger.info("***--- Inside While Loop---***");
				count++;
				SQLResultRow node = sqlResultIterate.next();
				BillSegment_Id bsegId = new BillSegment_Id(node.getString("BSEG_ID").trim());

				logger.info(
						new StringBuilder("***--- bsegId is ---***").append(bsegId).toString());
				String saType = bsegId.getEntity().getServiceAgreement()
						.getServiceAgreementType().getId().getSaType().trim();
				// Condition to Check, Is the BillSegment is for DEP , PA or GSUB
				if (!saType.equalsIgnoreCase("MV-DEP") && !saType.equalsIgnoreCase("PV-DEP")
						&& !saType.equalsIgnoreCase("PU-DEP")
						&& !saType.equalsIgnoreCase("DV-DEP")
						&& !saType.equalsIgnoreCase("PV-PA")
						&& !saType.equalsIgnoreCase("PU-PA")
						&& !saType.equalsIgnoreCase("MV-PA")
						&& !saType.equalsIgnoreCase("DV-PA")
						&& !saType.equalsIgnoreCase("MV-GSUB")
						&& !saType.equalsIgnoreCase("PV-GSUB")
						&& !saType.equalsIgnoreCase("PU-GSUB")
						&& !saType.equalsIgnoreCase("DV-GSUB")
						&& !list.contains(saType)) {
					// Check Whether the BillSegment is closing BillSegment
					String closingBillFlag = node.getString("CLOSING_BSEG_SW").trim();
					if (closingBillFlag.equalsIgnoreCase("Y")) {
						logger.info(new StringBuilder(
								"***--- This is a closing bseg , it can't be revised! ERROR ---***")
										.append(node.getString("BILL_ID")).toString());
						addError(MessageRepository.closingBillExist());
					}
				} else {
					logger.info(
							new StringBuilder("***--- SA Type is ---***").append(saType).toString());
				}
				BillSegmentStatusLookup statusFlag = null;
				statusFlag = bsegId.getEntity().getBillSegmentStatus();
				// Condition to Check, The BillSegment is not in cancelled State
				if (!statusFlag.isCanceled()) {
					// Condition to Check, Is the BillSegment is for DEP , PA or GSUB
					if (!saType.equalsIgnoreCase("MV-DEP") && !saType.equalsIgnoreCase("PV-DEP")
							&& !saType.equalsIgnoreCase("PU-DEP")
							&& !saType.equalsIgnoreCase("DV-DEP")
							&& !saType.equalsIgnoreCase("PV-PA")
							&& !saType.equalsIgnoreCase("PU-PA")
							&& !saType.equalsIgnoreCase("MV-PA")
							&& !saType.equalsIgnoreCase("DV-PA")
							&& !saType.equalsIgnoreCase("MV-GSUB")
							&& !saType.equalsIgnoreCase("PV-GSUB")
							&& !saType.equalsIgnoreCase("PU-GSUB")
							&& !saType.equalsIgnoreCase("DV-GSUB")
							&& !list.contains(saType)) {
						logger.info(new StringBuilder(
								"***--- this BSEG is not cancelled and energy bill---***")
										.append(bsegId).toString());
						// Iterate to add all the Bills and its information to the list
						temp = billNewList.newDataElement();
						String billIdStr = node.getString("BILL_ID");
						DateTime dateTime = node.getDateTime("MAX_COMPLETE_DTTM");
						logger.info(new StringBuilder("***--- billId---***").append(billIdStr)
								.toString());
						this.checkCurrentMonthBillTypeFlg = this
								.checkCurrentMonthBillType(billIdStr);
						this.root.put(CmGetBillJsBs_Gen.STRUCTURE.CHAR_FLD1,
								this.checkCurrentMonthBillTypeFlg.trim());
						logger.info(new StringBuilder("***--- dateTime---***").append(dateTime)
								.toString());
						temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.BILL_ID, billIdStr);
						temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.COMPLETE_DTTM,
								dateTime);
						Bill bill2 = new Bill_Id(billIdStr).getEntity();
						BillCharacteristic billChar2 = null;
						this.fetchReadDetails(temp, bill2);
						Iterator billCharIt2 = bill2
								.getSortedCharacteristicsOfType(
										new CharacteristicType_Id("BILLTYPE")
												.getEntity())
								.iterator();
						if (billCharIt2.hasNext()) {
							billChar2 = (BillCharacteristic) billCharIt2.next();
						}
						logger.info(new StringBuilder("***--billType Fetched- ---***")
								.append(billChar2).toString());
						temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.BILL_INFO_LBL,
								billChar2.getCharacteristicValue());

						// As in option P, root gets the bill id and type only from the final row,
						// which is the newest bill in this ascending result; a filtered final row
						// leaves them unset.
						if (count == getBills.size()) {
							Bill bill = new Bill_Id(billIdStr).getEntity();
							BillCharacteristic billChar = null;
							Iterator billCharIt = bill
									.getSortedCharacteristicsOfType(
											new CharacteristicType_Id(
													"BILLTYPE").getEntity())
									.iterator();
							if (billCharIt.hasNext()) {
								billChar = (BillCharacteristic) billCharIt.next();
							}
							logger.info(new StringBuilder("***--billType Fetched- ---***")
									.append(billChar).toString());
							this.root.put(CmGetBillJsBs_Gen.STRUCTURE.BILL_ID_SEARCH_LBL,
									billIdStr);
							this.root.put(CmGetBillJsBs_Gen.STRUCTURE.ADHOC_CHAR_VAL,
									billChar.getCharacteristicValue());
						}

					} else {
						logger.info(new StringBuilder(
								"***--- This BSEG us not cancelled but not energy bill ---***")
										.append(saType).toString());
					}
				} else {
					logger.info(new StringBuilder("***--- this BSEG is already cancelled---***")
							.append(bsegId).toString());
				}

			}

		} else if ("Q".equalsIgnoreCase(flag)) {
			/*
			 * Current bill for the category change option
			 */

			List<SQLResultRow> getBills = this.getCurrentBillsForCc(acct_id.getEntity());
			// Category-change current-bill option. getCurrentBillsForCc orders by completion
			// descending, and only the first row's bill is examined, segment by segment. This
			// branch sets neither CHAR_FLD1 nor CHAR_FLD2 on root.
			Iterator<SQLResultRow> sqlResultIterate = getBills.iterator();
			ItemList<DataElement> billNewList = root
					.newList(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.name);

			DataElement temp = null;

			if (sqlResultIterate.hasNext()) {
				logger.info("***--- Fetching Current Bill ID ---***");
				SQLResultRow node = sqlResultIterate.next();

				Bill currBill = new Bill_Id(node.getString("BILL_ID").trim()).getEntity();
				logger.info(new StringBuilder("***--- currBill Bill Id is ---***").append(currBill)
						.toString());
				List<BillSegment> bsegOfCurrBill = fetchBillSegments(currBill);
				logger.info(new StringBuilder("***--- Total number of bSeg in currBill is ---***")
						.append(bsegOfCurrBill.size()).toString());
				Iterator<BillSegment> bsegOfCurrBillItr = bsegOfCurrBill.iterator();
				while (bsegOfCurrBillItr.hasNext()) {
					logger.info("***--- Inside While loop to get Current Bill's BSEGs ---***");
					BillSegment_Id bsegId = (bsegOfCurrBillItr
							.next()).getId();
					logger.info(
							new StringBuilder("***--- bsegId is ---***").append(bsegId).toString());
					String saType = bsegId.getEntity().getServiceAgreement()
							.getServiceAgreementType().getId().getSaType().trim();
					// Condition to Check, Is the BillSegment is for DEP , PA or GSUB
					if (!saType.equalsIgnoreCase("MV-DEP") && !saType.equalsIgnoreCase("PV-DEP")
							&& !saType.equalsIgnoreCase("PU-DEP")
							&& !saType.equalsIgnoreCase("DV-DEP")
							&& !saType.equalsIgnoreCase("PV-PA")
							&& !saType.equalsIgnoreCase("PU-PA")
							&& !saType.equalsIgnoreCase("MV-PA")
							&& !saType.equalsIgnoreCase("DV-PA")
							&& !saType.equalsIgnoreCase("MV-GSUB")
							&& !saType.equalsIgnoreCase("PV-GSUB")
							&& !saType.equalsIgnoreCase("PU-GSUB")
							&& !saType.equalsIgnoreCase("DV-GSUB")
							&& !list.contains(saType)) {
						// Check Whether the BillSegment is closing BillSegment
						String closingBillFlag = node.getString("CLOSING_BSEG_SW").trim();
						if (closingBillFlag.equalsIgnoreCase("Y")) {
							logger.info(new StringBuilder(
									"***--- This is a closing bseg , it can't be revised! ERROR ---***")
											.append(node.getString("BILL_ID")).toString());
							addError(MessageRepository.closingBillExist());
						}
					} else {
						logger.info(new StringBuilder("***--- SA Type is ---***").append(saType)
								.toString());
					}
					BillSegmentStatusLookup statusFlag = null;
					statusFlag = bsegId.getEntity().getBillSegmentStatus();
					// Condition to Check, The BillSegment is not in cancelled State
					if (!statusFlag.isCanceled()) {
						// Condition to Check, Is the BillSegment is for DEP , PA or GSUB
						if (!saType.equalsIgnoreCase("MV-DEP") && !saType.equalsIgnoreCase("PV-DEP")
								&& !saType.equalsIgnoreCase("PU-DEP")
								&& !saType.equalsIgnoreCase("DV-DEP")
								&& !saType.equalsIgnoreCase("PV-PA")
								&& !saType.equalsIgnoreCase("PU-PA")
								&& !saType.equalsIgnoreCase("MV-PA")
								&& !saType.equalsIgnoreCase("DV-PA")
								&& !saType.equalsIgnoreCase("MV-GSUB")
								&& !saType.equalsIgnoreCase("PV-GSUB")
								&& !saType.equalsIgnoreCase("PU-GSUB")
								&& !saType.equalsIgnoreCase("DV-GSUB")
								&& !list.contains(saType)) {
							logger.info(new StringBuilder(
									"***--- this BSEG is not cancelled and energy bill---***")
											.append(bsegId).toString());
							// Iterate to add all the Bills and its information to the list
							temp = billNewList.newDataElement();
							String billIdStr = node.getString("BILL_ID");
							DateTime dateTime = node.getDateTime("MAX_COMPLETE_DTTM");
							logger.info(new StringBuilder("***--- billId---***").append(billIdStr)
									.toString());
							logger.info(new StringBuilder("***--- dateTime---***").append(dateTime)
									.toString());
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.BILL_ID,
									billIdStr);
							temp.put(
									CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.COMPLETE_DTTM,
									dateTime);
							Bill bill = new Bill_Id(billIdStr).getEntity();
							BillCharacteristic billChar = null;
							this.fetchReadDetails(temp, bill);
							Iterator billCharIt = bill
									.getSortedCharacteristicsOfType(
											new CharacteristicType_Id(
													"BILLTYPE").getEntity())
									.iterator();
							if (billCharIt.hasNext()) {
								billChar = (BillCharacteristic) billCharIt.next();
							}
							logger.info(new StringBuilder("***--billType Fetched- ---***")
									.append(billChar.getCharacteristicValue()).toString());
							// Raise an error if the bill type is neither AVG nor CEIL
							List<String> billTypelist = new ArrayList<String>();
							billTypelist.add("CEIL");
							billTypelist.add("AVG");

							// The allowed set is checked with a case-sensitive contains after
							// trimming, so "AVG " passes but "avg" raises notAvgCeilBill.
							if (!billTypelist.contains(billChar.getCharacteristicValue().trim())) {
								logger.info(new StringBuilder(
										"bill other than ceil/ avg is found >>>>>>>>>>>")
												.append(billChar.getCharacteristicValue())
												.toString());
								addError(MessageRepository.notAvgCeilBill());
							}
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.BILL_INFO_LBL,
									billChar.getCharacteristicValue());

							this.root.put(CmGetBillJsBs_Gen.STRUCTURE.BILL_ID_SEARCH_LBL,
									billIdStr);
							this.root.put(CmGetBillJsBs_Gen.STRUCTURE.ADHOC_CHAR_VAL,
									billChar.getCharacteristicValue());

						} else {
							logger.info(new StringBuilder(
									"***--- This BSEG us not cancelled but not energy bill ---***")
											.append(saType).toString());
						}
					} else {
						logger.info(new StringBuilder("***--- this BSEG is already cancelled---***")
								.append(bsegId).toString());
					}
				}

			}

		} else if ("W".equalsIgnoreCase(flag)) {
			/*
			 * Previous bills for the category change option
			 */

			logger.info("###Fetching Bills for category change option####");
			// Category-change previous-bills option. It takes segments whose SA has status flag
			// 20, on bills whose offcyc_bgen_id is a single space, oldest completion first.
			// Segments are kept only with closing switch N, and every kept bill must be CEIL or
			// AVG, otherwise notAvgCeilBill is raised.
			List<SQLResultRow> getBills = this
					.getPrevBillsForCc(acct_id.getEntity());
			Iterator<SQLResultRow> sqlResultIterate = getBills.iterator();
			ItemList<DataElement> billNewList = root
					.newList(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.name);

			DataElement temp = null;
			int count = 0;

			while (sqlResultIterate.hasNext()) {
				logger.info("***--- Inside While Loop---***");
				count++;
				SQLResultRow node = sqlResultIterate.next();
				BillSegment_Id bsegId = new BillSegment_Id(node.getString("BSEG_ID").trim());

				logger.info(
						new StringBuilder("***--- bsegId is ---***").append(bsegId).toString());
				String saType = bsegId.getEntity().getServiceAgreement()
						.getServiceAgreementType().getId().getSaType().trim();
				// Condition to Check, Is the BillSegment is for DEP , PA or GSUB
				if (!saType.equalsIgnoreCase("MV-DEP") && !saType.equalsIgnoreCase("PV-DEP")
						&& !saType.equalsIgnoreCase("PU-DEP")
						&& !saType.equalsIgnoreCase("DV-DEP")
						&& !saType.equalsIgnoreCase("PV-PA")
						&& !saType.equalsIgnoreCase("PU-PA")
						&& !saType.equalsIgnoreCase("MV-PA")
						&& !saType.equalsIgnoreCase("DV-PA")
						&& !saType.equalsIgnoreCase("MV-GSUB")
						&& !saType.equalsIgnoreCase("PV-GSUB")
						&& !saType.equalsIgnoreCase("PU-GSUB")
						&& !saType.equalsIgnoreCase("DV-GSUB")
						&& !list.contains(saType)) {
					// Check Whether the BillSegment is closing BillSegment
					String closingBillFlag = node.getString("CLOSING_BSEG_SW").trim();
					if (closingBillFlag.equalsIgnoreCase("Y")) {
						logger.info(new StringBuilder(
								"***--- This is a closing bseg , it can't be revised! ERROR ---***")
										.append(node.getString("BILL_ID")).toString());
					}
				} else {
					logger.info(
							new StringBuilder("***--- SA Type is ---***").append(saType).toString());
				}
				BillSegmentStatusLookup statusFlag = null;
				statusFlag = bsegId.getEntity().getBillSegmentStatus();
				// Condition to Check, The BillSegment is not in cancelled State
				if (!statusFlag.isCanceled()) {
					// Condition to Check, Is the BillSegment is for DEP , PA or GSUB
					if (!saType.equalsIgnoreCase("MV-DEP") && !saType.equalsIgnoreCase("PV-DEP")
							&& !saType.equalsIgnoreCase("PU-DEP")
							&& !saType.equalsIgnoreCase("DV-DEP")
							&& !saType.equalsIgnoreCase("PV-PA")
							&& !saType.equalsIgnoreCase("PU-PA")
							&& !saType.equalsIgnoreCase("MV-PA")
							&& !saType.equalsIgnoreCase("DV-PA")
							&& !saType.equalsIgnoreCase("MV-GSUB")
							&& !saType.equalsIgnoreCase("PV-GSUB")
							&& !saType.equalsIgnoreCase("PU-GSUB")
							&& !saType.equalsIgnoreCase("DV-GSUB")
							&& !list.contains(saType)) {
						// Check Whether the BillSegment is closing BillSegment
						String closingBillFlag = node.getString("CLOSING_BSEG_SW").trim();
						if (closingBillFlag.equalsIgnoreCase("N")) {
							logger.info(new StringBuilder(
									"***--- this BSEG is not cancelled and energy bill---***")
											.append(bsegId).toString());
							// Iterate to add all the Bills and its information to the list
							temp = billNewList.newDataElement();
							String billIdStr = node.getString("BILL_ID");
							DateTime dateTime = node.getDateTime("MAX_COMPLETE_DTTM");
							logger.info(new StringBuilder("***--- billId---***").append(billIdStr)
									.toString());
							this.checkCurrentMonthBillTypeFlg = this
									.checkCurrentMonthBillType(billIdStr);
							this.root.put(CmGetBillJsBs_Gen.STRUCTURE.CHAR_FLD1,
									this.checkCurrentMonthBillTypeFlg.trim());
							logger.info(new StringBuilder("***--- dateTime---***").append(dateTime)
									.toString());
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.BILL_ID,
									billIdStr);
							temp.put(
									CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.COMPLETE_DTTM,
									dateTime);
							Bill bill2 = new Bill_Id(billIdStr).getEntity();
							BillCharacteristic billChar2 = null;
							this.fetchReadDetails(temp, bill2);
							Iterator billCharIt2 = bill2
									.getSortedCharacteristicsOfType(
											new CharacteristicType_Id(
													"BILLTYPE").getEntity())
									.iterator();
							if (billCharIt2.hasNext()) {
								billChar2 = (BillCharacteristic) billCharIt2.next();
							}
							logger.info(new StringBuilder("***--billType Fetched new logic- ---***")
									.append(billChar2).toString());
							logger.info(new StringBuilder("***--billType Fetched- ---***")
									.append(billChar2.getCharacteristicValue()).toString());
							// Raise an error if the bill type is neither AVG nor CEIL
							List<String> billTypelist = new ArrayList<String>();
							billTypelist.add("CEIL");
							billTypelist.add("AVG");

							// Same case-sensitive CEIL/AVG test as option Q, but applied to every
							// kept bill rather than only the latest one.
							if (!billTypelist
									.contains(billChar2.getCharacteristicValue().trim())) {
								logger.info(new StringBuilder(
										"bill other than ceil/ avg is found >>>>>>>>>>>")
												.append(billChar2.getCharacteristicValue())
												.toString());
								addError(MessageRepository.notAvgCeilBill());
							}
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.BILL_INFO_LBL,
									billChar2.getCharacteristicValue());

							if (count == getBills.size()) {
								Bill bill = new Bill_Id(billIdStr).getEntity();
								BillCharacteristic billChar = null;
								Iterator billCharIt = bill
										.getSortedCharacteristicsOfType(
												new CharacteristicType_Id(
														"BILLTYPE").getEntity())
										.iterator();
								if (billCharIt.hasNext()) {
									billChar = (BillCharacteristic) billCharIt.next();
								}
								logger.info(new StringBuilder("***--billType Fetched- ---***")
										.append(billChar.getCharacteristicValue()).toString());

								this.root.put(CmGetBillJsBs_Gen.STRUCTURE.BILL_ID_SEARCH_LBL,
										billIdStr);
								this.root.put(CmGetBillJsBs_Gen.STRUCTURE.ADHOC_CHAR_VAL,
										billChar.getCharacteristicValue());
							}
						}
					} else {
						logger.info(new StringBuilder(
								"***--- This BSEG us not cancelled but not energy bill ---***")
										.append(saType).toString());
					}
				} else {
					logger.info(new StringBuilder("***--- this BSEG is already cancelled---***")
							.append(bsegId).toString());
				}

			}

		}

		// The list and page-level values are whatever the chosen branch wrote. Since newList runs
		// before any row is read, a branch with no kept rows returns an empty BILL_ID_LIST.
		return root;
	}

	/**
	 * Fills one list entry with read details for this bill's segment on the account's main
	 * electricity SA. The SA is the only one when there is exactly one; otherwise it is the first
	 * in status 20. The segment's register reads are walked newest end date first, skipping reads
	 * whose start or end meter configuration type is OA_HT_TOU or OA_KVAHCFG.
	 */
	public void fetchReadDetails(DataElement temp, Bill bill) {
		logger.info(new StringBuilder("***---Start of  fetchReadDetails Function---***")
				.append(bill.getId().getIdValue()).toString());
		// The same condition text is repeated in meterReplacementDate and endRmkOnSecondBill.
		// Change all three together so that the SA picks stay consistent.
		String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '50') and CST.svc_type_cd='E'  ";
		String saIdMain = null;
		List<String> saIdList = ccbUtils.getSAIdList(bill.getAccount(), queryCondition);
		if (saIdList.size() == 0) {
			logger.info(new StringBuilder("***---No SA found in 20,30,50 status , saIdList Size---***")
					.append(saIdList.size()).toString());
			addError(MessageRepository.noReqSaFound());
		} else if (saIdList.size() == 1) {
			logger.info(
					new StringBuilder("***---Only One SA found in 20,30,50 status, saIdList Size---***")
							.append(saIdList.size()).toString());
			Iterator<String> saStringItr = saIdList.iterator();
			if (saStringItr.hasNext()) {
				saIdMain = saStringItr.next();
			}
		} else if (saIdList.size() > 1) {
			logger.info(
					new StringBuilder("***---More than One SA found in 20,30,50 status , saIdList Size---***")
							.append(saIdList.size()).toString());
			Iterator<String> saStringItr = saIdList.iterator();
			String saIdStr = "";
			String sts = "";
			ServiceAgreement saId = null;
			while (saStringItr.hasNext()) {
				saIdStr = saStringItr.next();
				logger.info(new StringBuilder("***---saIdStr in 20,30,50 are ---***").append(saIdStr)
						.toString());
				saId = new ServiceAgreement_Id(saIdStr).getEntity();
				// The status is compared as the lookup field value string, so it must equal "20"
				// apart from case.
				sts = saId.getStatus().getLookupValue().getId().getFieldValue();
				logger.info(new StringBuilder("***---Status of saIdStr is ---***").append(sts)
						.toString());
				// Use the first SA in status '20'
				if (sts.equalsIgnoreCase("20")) {
					logger.info(new StringBuilder("***---saIdStr in 20 Staus is ---***").append(saIdStr)
							.toString());
					saIdMain = saIdStr;
					break;
				}
			}
		}
		logger.info(new StringBuilder("***---saIdMain is ---***").append(saIdMain).toString());
		// Precondition: saIdMain is set. An empty list raises noReqSaFound above, and several SAs
		// with none in status 20 raise it here.
		if (saIdMain == null) {
			addError(MessageRepository.noReqSaFound());
		}
		ServiceAgreement saId = new ServiceAgreement_Id(saIdMain).getEntity();
		logger.info(new StringBuilder("***---Service Agreement Id Fetched---***")
				.append(saId.getId().getIdValue()).toString());

		BillSegment bseg = null;
		StringBuilder str = new StringBuilder();
		// HQL built by concatenating the trimmed bill id and SA id. firstRow takes one segment
		// when several match.
		str.append(new StringBuilder("from BillSegment bseg where bseg.billId = '")
				.append(bill.getId().getIdValue().trim()).append("' ")
				.append("and bseg.serviceAgreement.id = '").append(saIdMain.trim()).append("'")
				.toString());
		Query<BillSegment> bsegQuery = createQuery(str.toString());
		if (notNull(bsegQuery.firstRow())) {
			logger.info("Bseg found for utility sa");
			bseg = bsegQuery.firstRow();
		} else {
			logger.info("No Bseg found for utility sa");
			addError(MessageRepository.noBillIdFound());
		}
		logger.info(new StringBuilder("***---BillSegment Condition---***")
				.append(bseg.getId().getIdValue()).toString());

		// Descending end-date order means the loop meets the newest read first. Only the
		// meter-change path and the net-meter KVAH path return, so on other paths each later
		// (older) KWH or KVAH read overwrites the entry's fields. Example: reads ending on day 30
		// and day 1, both KWH, leave day 1's values in the entry.
		ListFilter<BillSegmentRegisterRead> bsegRegRead = bseg.getRegisterReads()
				.createFilter("order by this.endReadDateTime desc");
		Iterator<BillSegmentRegisterRead> bsegRegReadItr = bsegRegRead.iterate();
		Boolean mtrChange = false, zeroConsumption = false;
		// Meter configuration types treated as net meters; their reads report zero billed units
		// instead of the measured quantity.
		List<String> netMtrConfig = new ArrayList<String>();
		netMtrConfig.add("NET_METER");
		netMtrConfig.add("NET_MET_KVAH");
		netMtrConfig.add("HT-NEW_TOU");
		netMtrConfig.add("HT-TOU");
		while (bsegRegReadItr.hasNext()) {
			BillSegmentRegisterRead bsegRegReadNode = bsegRegReadItr.next();
			String strMtrCon = bsegRegReadNode.fetchStartRegisterRead().getMeterRead()
					.getMeterConfiguration().getMeterConfigurationType().getId().getIdValue()
					.trim();
			String endMtrCon = bsegRegReadNode.fetchEndRegisterReading().getMeterRead()
					.getMeterConfiguration().getMeterConfigurationType().getId().getIdValue()
					.trim();
			logger.info(new StringBuilder("startMeter config type ").append(strMtrCon)
					.append("end meter config type").append(endMtrCon).toString());
			/** if OA_HT_TOU or OA_KVAHCFG found in start or end meter then don't enter **/
			if (!(bsegRegReadNode.fetchStartRegisterRead().getMeterRead().getMeterConfiguration()
					.getMeterConfigurationType().getId().getIdValue().trim()
					.equalsIgnoreCase("OA_HT_TOU"))
					&& !(bsegRegReadNode.fetchEndRegisterReading().getMeterRead()
							.getMeterConfiguration().getMeterConfigurationType().getId()
							.getIdValue().trim().equalsIgnoreCase("OA_HT_TOU"))
					&& !(bsegRegReadNode.fetchStartRegisterRead().getMeterRead()
							.getMeterConfiguration().getMeterConfigurationType().getId()
							.getIdValue().trim().equalsIgnoreCase("OA_KVAHCFG"))
					&& !(bsegRegReadNode.fetchEndRegisterReading().getMeterRead()
							.getMeterConfiguration().getMeterConfigurationType().getId()
							.getIdValue().trim().equalsIgnoreCase("OA_KVAHCFG"))) {

				logger.info(new StringBuilder("***---Into While Loop---***")
						.append(bsegRegReadNode.getUnitOfMeasureId().getIdValue().trim())
						.toString());

				// Check for meter changes around the bill segment period
				ListFilter<BillSegmentRegisterRead> bsegRegReadMtrChgChk = bseg.getRegisterReads()
						.createFilter("order by this.endReadDateTime asc");
				Iterator<BillSegmentRegisterRead> bsegRegReadMtrChgItrChk = bsegRegReadMtrChgChk
						.iterate();
				MeterConfiguration startMtrConfig = null;
				logger.info(new StringBuilder("bsegRegReadMtrChgChk.listSize()>>>>>>>>>")
						.append(bsegRegReadMtrChgChk.listSize()).toString());
				// With more than one read, the reference start configuration is the start
				// configuration of the earliest-ending read whose type is not OA_HT_TOU,
				// OA_KVAHCFG or SIMPLE. With one read, or when every read is of those types, the
				// current read's own start configuration is used.
				if (bsegRegReadMtrChgChk.listSize() > 1) {

					while (bsegRegReadMtrChgItrChk.hasNext()) {
						BillSegmentRegisterRead chkRead = bsegRegReadMtrChgItrChk.next();
						String mtrConType = chkRead
								.fetchStartRegisterRead().getMeterRead().getMeterConfiguration()
								.getMeterConfigurationType().getId().getIdValue().trim();
						if (mtrConType.equalsIgnoreCase("OA_HT_TOU")
								|| mtrConType.equalsIgnoreCase("OA_KVAHCFG")
								|| mtrConType.equalsIgnoreCase("SIMPLE")) {

							continue;
						} else {
							logger.info(new StringBuilder("meter config type>>>>>>>>>  ")
									.append(mtrConType).toString());
							startMtrConfig = chkRead
									.fetchStartRegisterRead().getMeterRead().getMeterConfiguration();
							break;
						}
					}

				}
				if (startMtrConfig == null) {
					startMtrConfig = bsegRegReadNode.fetchStartRegisterRead().getMeterRead()
							.getMeterConfiguration();
				}

				MeterConfiguration endMtrConfig = bsegRegReadNode.fetchEndRegisterReading()
						.getMeterRead().getMeterConfiguration();
				logger.info(new StringBuilder("***---Into While Loop startMtrConfig---***")
						.append(startMtrConfig.getId().getIdValue()).toString());
				logger.info(new StringBuilder("***---Into While Loop endMtrConfig---***")
						.append(endMtrConfig.getId().getIdValue()).toString());

				// Differing configuration ids mean a meter change within the segment. The entry
				// then gets the earliest read's start date, this read's end date, zero units and
				// blank reading and remark fields, and the method returns. Example: reads starting
				// on configuration A and ending on B yield START_DT from the earliest read and
				// END_DT from the current one.
				if (!startMtrConfig.getId().getIdValue().trim()
						.equalsIgnoreCase(endMtrConfig.getId().getIdValue().trim())) {
					logger.info("***---Into Meter Change Case!!!!!---***");
					ListFilter<BillSegmentRegisterRead> bsegRegReadMtrChg = bseg.getRegisterReads()
							.createFilter("order by this.endReadDateTime asc");
					Iterator<BillSegmentRegisterRead> bsegRegReadMtrChgItr = bsegRegReadMtrChg
							.iterate();
					// The loop body runs once and breaks, so only the first read in ascending end
					// order supplies START_DT.
					while (bsegRegReadMtrChgItr.hasNext()) {
						logger.info("***---Start Date in Meter Change!!!!!---***");
						BillSegmentRegisterRead bsegRegReadNodeMtr = bsegRegReadMtrChgItr.next();
						temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.START_DT,
								bsegRegReadNodeMtr.getStartReadDateTime().getDate());
						break;
					}
					temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.BILLED_UNITS,
							new BigDecimal(0));
					temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.BSEG_ID,
							bseg.getId().getIdValue());
					temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.END_DT,
							bsegRegReadNode.getEndReadDateTime().getDate());
					temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READING_LBL, "");
					temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READ_LBL, "");
					temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READING_REM, "");
					temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READ_TYPE_LBL, "");
					return;
				} else {
					logger.info("***---Into No Meter Change Condition---***");
					// The net-meter test uses the start read's configuration type. KVAH fills the
					// entry and returns; KWH fills it and lets the loop continue.
					if (netMtrConfig.contains(bsegRegReadNode.fetchStartRegisterRead().getMeterRead()
							.getMeterConfiguration().getMeterConfigurationType().getId()
							.getIdValue().trim())) {
						logger.info("***---Into Net Meter Condition---***");
						if (bsegRegReadNode.getUnitOfMeasureId().getIdValue().trim()
								.equalsIgnoreCase("KVAH")) {
							logger.info("***---Into KVAHE Condition---***");
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.BILLED_UNITS,
									new BigDecimal(0));
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.BSEG_ID,
									bseg.getId().getIdValue());
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.START_DT,
									bsegRegReadNode.getStartReadDateTime().getDate());
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.END_DT,
									bsegRegReadNode.getEndReadDateTime().getDate());
							// Readings are shown as whole numbers through intValue, which drops
							// the fraction: 4567.8 becomes "4567".
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READING_LBL,
									new StringBuilder().append(
											bsegRegReadNode.getEndRegisterReading().intValue())
											.toString());
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READ_LBL,
									new StringBuilder()
											.append(bsegRegReadNode.getStartRegisterReading()
													.intValue())
											.toString());

							// End-read remarks fill READING_REM. With at most one remark, that
							// remark's id is stored directly. With several, nothing is stored
							// unless some remark is not OK, and then the built string is stored at
							// the first such remark.
							Iterator<MeterReadRemark> endRemarkItr = (bsegRegReadNode
									.getEndRegisterReadingId().getEntity()).getMeterRead()
											.getRemarks().iterator();
							String endRemarkStr = "";
							while (endRemarkItr.hasNext()) {
								MeterReadRemark endRemark = endRemarkItr.next();
								if ((bsegRegReadNode.getEndRegisterReadingId()
										.getEntity()).getMeterRead().getRemarks().size() <= 1) {
									temp.put(
											CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READING_REM,
											endRemark.fetchIdMeterReaderRemark().getId()
													.getIdValue());
									break;
								}
								endRemarkStr = endRemarkStr
										.concat(endRemark.fetchIdMeterReaderRemark().getId()
												.getIdValue());
								if (!(endRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim()
										.equalsIgnoreCase("OK"))) {
									endRemarkStr = endRemarkStr
											.concat(endRemark.fetchIdMeterReaderRemark().getId()
													.getIdValue());
									temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READING_REM,
											endRemarkStr);
									break;
								}
							}

							// Start-read remarks fill READ_TYPE_LBL. The single-remark shortcut
							// tests the end read's remark count, as the end loop does; otherwise
							// OK remarks are skipped and the first other id, trimmed, is stored.
							Iterator<MeterReadRemark> startRemarkItr = (bsegRegReadNode
									.getStartRegisterReadId().getEntity()).getMeterRead()
											.getRemarks().iterator();
							String startRemarkStr = "";
							while (startRemarkItr.hasNext()) {
								MeterReadRemark startRemark = startRemarkItr.next();
								if ((bsegRegReadNode.getEndRegisterReadingId()
										.getEntity()).getMeterRead().getRemarks().size() <= 1) {
									temp.put(
											CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READ_TYPE_LBL,
											startRemark.fetchIdMeterReaderRemark().getId()
													.getIdValue());
									break;
								}

								if (startRemark.fetchIdMeterReaderRemark().getId().getIdValue()
										.equalsIgnoreCase("OK")) {
									continue;
								} else {
									startRemarkStr = startRemark.fetchIdMeterReaderRemark().getId()
											.getIdValue().trim();
									temp.put(
											CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READ_TYPE_LBL,
											startRemarkStr);
									break;
								}
							}
							return;
						}
						// The KWH net-meter case writes the same fields as KVAH but has no return,
						// so an older read met later in the loop can overwrite them.
						if (bsegRegReadNode.getUnitOfMeasureId().getIdValue().trim()
								.equalsIgnoreCase("KWH")) {
							logger.info("***---Into KWH Condition---***");
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.BILLED_UNITS,
									new BigDecimal(0));
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.BSEG_ID,
									bseg.getId().getIdValue());
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.START_DT,
									bsegRegReadNode.getStartReadDateTime().getDate());
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.END_DT,
									bsegRegReadNode.getEndReadDateTime().getDate());
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READING_LBL,
									new StringBuilder().append(
											bsegRegReadNode.getEndRegisterReading().intValue())
											.toString());
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READ_LBL,
									new StringBuilder()
											.append(bsegRegReadNode.getStartRegisterReading()
													.intValue())
											.toString());
							Iterator<MeterReadRemark> endRemarkItr = (bsegRegReadNode
									.getEndRegisterReadingId().getEntity()).getMeterRead()
											.getRemarks().iterator();
							String endRemarkStr = "";
							while (endRemarkItr.hasNext()) {
								MeterReadRemark endRemark = endRemarkItr.next();
								if ((bsegRegReadNode.getEndRegisterReadingId()
										.getEntity()).getMeterRead().getRemarks().size() <= 1) {
									temp.put(
											CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READING_REM,
											endRemark.fetchIdMeterReaderRemark().getId()
													.getIdValue());
									break;
								}
								endRemarkStr = endRemarkStr
										.concat(endRemark.fetchIdMeterReaderRemark().getId()
												.getIdValue());
								if (!(endRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim()
										.equalsIgnoreCase("OK"))) {
									endRemarkStr = endRemarkStr
											.concat(endRemark.fetchIdMeterReaderRemark().getId()
													.getIdValue());
									temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READING_REM,
											endRemarkStr);
									break;
								}
							}

							Iterator<MeterReadRemark> startRemarkItr = (bsegRegReadNode
									.getStartRegisterReadId().getEntity()).getMeterRead()
											.getRemarks().iterator();
							String startRemarkStr = "";
							while (startRemarkItr.hasNext()) {
								MeterReadRemark startRemark = startRemarkItr.next();
								if ((bsegRegReadNode.getEndRegisterReadingId()
										.getEntity()).getMeterRead().getRemarks().size() <= 1) {
									temp.put(
											CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READ_TYPE_LBL,
											startRemark.fetchIdMeterReaderRemark().getId()
													.getIdValue());
									break;
								}

								if (startRemark.fetchIdMeterReaderRemark().getId().getIdValue()
										.equalsIgnoreCase("OK")) {
									continue;
								} else {
									startRemarkStr = startRemark.fetchIdMeterReaderRemark().getId()
											.getIdValue().trim();
									temp.put(
											CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READ_TYPE_LBL,
											startRemarkStr);
									break;
								}
							}
						}
					} else {
						// For plain meters, billed units are the measured quantity truncated to a
						// whole number with ROUND_DOWN, so 123.9 becomes 123 and -5.7 becomes -5.
						if (bsegRegReadNode.getUnitOfMeasureId().getIdValue().trim()
								.equalsIgnoreCase("KVAH")) {
							logger.info("***---Into KVAH Condition---***");
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.BILLED_UNITS,
									bsegRegReadNode.getMeasuredQuantity().setScale(0,
											BigDecimal.ROUND_DOWN));
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.BSEG_ID,
									bseg.getId().getIdValue());
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.START_DT,
									bsegRegReadNode.getStartReadDateTime().getDate());
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.END_DT,
									bsegRegReadNode.getEndReadDateTime().getDate());
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READING_LBL,
									new StringBuilder().append(
											bsegRegReadNode.getEndRegisterReading().intValue())
											.toString());
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READ_LBL,
									new StringBuilder()
											.append(bsegRegReadNode.getStartRegisterReading()
													.intValue())
											.toString());
							Iterator<MeterReadRemark> endRemarkItr = (bsegRegReadNode
									.getEndRegisterReadingId().getEntity()).getMeterRead()
											.getRemarks().iterator();
							String endRemarkStr = "";

							while (endRemarkItr.hasNext()) {
								MeterReadRemark endRemark = endRemarkItr.next();
								if ((bsegRegReadNode.getEndRegisterReadingId()
										.getEntity()).getMeterRead().getRemarks().size() <= 1) {
									temp.put(
											CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READING_REM,
											endRemark.fetchIdMeterReaderRemark().getId()
													.getIdValue());
									break;
								}
								endRemarkStr = endRemarkStr
										.concat(endRemark.fetchIdMeterReaderRemark().getId()
												.getIdValue());
								if (!(endRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim()
										.equalsIgnoreCase("OK"))) {
									endRemarkStr = endRemarkStr
											.concat(endRemark.fetchIdMeterReaderRemark().getId()
													.getIdValue());
									temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READING_REM,
											endRemarkStr);
									break;
								}
							}

							Iterator<MeterReadRemark> startRemarkItr = (bsegRegReadNode
									.getStartRegisterReadId().getEntity()).getMeterRead()
											.getRemarks().iterator();
							String startRemarkStr = "";

							while (startRemarkItr.hasNext()) {
								MeterReadRemark startRemark = startRemarkItr.next();
								if ((bsegRegReadNode.getEndRegisterReadingId()
										.getEntity()).getMeterRead().getRemarks().size() <= 1) {
									temp.put(
											CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READ_TYPE_LBL,
											startRemark.fetchIdMeterReaderRemark().getId()
													.getIdValue());
									break;
								}

								if (startRemark.fetchIdMeterReaderRemark().getId().getIdValue()
										.equalsIgnoreCase("OK")) {
									continue;
								} else {
									startRemarkStr = startRemark.fetchIdMeterReaderRemark().getId()
											.getIdValue().trim();
									temp.put(
											CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READ_TYPE_LBL,
											startRemarkStr);
									break;
								}

							}
						}
						// This is a separate if rather than else-if, but a unit cannot equal both
						// KVAH and KWH, so at most one block runs per read. Reads in any other
						// unit write nothing.
						if (bsegRegReadNode.getUnitOfMeasureId().getIdValue().trim()
								.equalsIgnoreCase("KWH")) {
							logger.info("***---Into KWH Condition---***");
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.BILLED_UNITS,
									bsegRegReadNode.getMeasuredQuantity().setScale(0,
											BigDecimal.ROUND_DOWN));
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.BSEG_ID,
									bseg.getId().getIdValue());
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.START_DT,
									bsegRegReadNode.getStartReadDateTime().getDate());
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.END_DT,
									bsegRegReadNode.getEndReadDateTime().getDate());
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READING_LBL,
									new StringBuilder().append(
											bsegRegReadNode.getEndRegisterReading().intValue())
											.toString());
							temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READ_LBL,
									new StringBuilder()
											.append(bsegRegReadNode.getStartRegisterReading()
													.intValue())
											.toString());
							Iterator<MeterReadRemark> endRemarkItr = (bsegRegReadNode
									.getEndRegisterReadingId().getEntity()).getMeterRead()
											.getRemarks().iterator();
							String endRemarkStr = "";
							while (endRemarkItr.hasNext()) {
								MeterReadRemark endRemark = endRemarkItr.next();
								if ((bsegRegReadNode.getEndRegisterReadingId()
										.getEntity()).getMeterRead().getRemarks().size() <= 1) {
									temp.put(
											CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READING_REM,
											endRemark.fetchIdMeterReaderRemark().getId().getIdValue());
									break;
								}
								// Unlike the KVAH paths, this loop appends only the first non-OK
								// remark id to the empty string, so READING_REM holds just that
								// id.
								if (!(endRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim()
										.equalsIgnoreCase("OK"))) {
									endRemarkStr = endRemarkStr
											.concat(endRemark.fetchIdMeterReaderRemark().getId()
													.getIdValue());
									temp.put(CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READING_REM,
											endRemarkStr);
									break;
								}
							}
							Iterator<MeterReadRemark> startRemarkItr = (bsegRegReadNode
									.getStartRegisterReadId().getEntity()).getMeterRead()
											.getRemarks().iterator();
							String startRemarkStr = "";
							while (startRemarkItr.hasNext()) {
								MeterReadRemark startRemark = startRemarkItr.next();
								if ((bsegRegReadNode.getEndRegisterReadingId()
										.getEntity()).getMeterRead().getRemarks().size() <= 1) {
									temp.put(
											CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READ_TYPE_LBL,
											startRemark.fetchIdMeterReaderRemark().getId().getIdValue());
									break;
								}

								if (startRemark.fetchIdMeterReaderRemark().getId().getIdValue()
										.equalsIgnoreCase("OK")) {
									continue;
								} else {
									startRemarkStr = startRemark.fetchIdMeterReaderRemark().getId()
											.getIdValue().trim();
									temp.put(
											CmGetBillJsBs_Gen.STRUCTURE.list_BILL_ID_LIST.READ_TYPE_LBL,
											startRemarkStr);
									break;
								}

							}
						}
					}

				}

			}
			// Logged once per register read, because it sits inside the while loop.
			logger.info(new StringBuilder("***---End of  fetchReadDetails Function---***")
					.append(bill.getId().getIdValue()).toString());
		}

	}

	/**
	 * Returns one row per frozen segment (bseg_stat_flg 50) of the account's bills completed at or
	 * after midnight of the cut-off date, oldest first. Rows whose bill characteristic value is
	 * PROV are excluded, and only bills whose offcyc_bgen_id is a single space are kept. DISTINCT
	 * applies to the whole selected row, so duplicates from several characteristics collapse while
	 * each segment keeps its own row.
	 */
	public List<SQLResultRow> getBills(Account acct, Date cutoffDate) {
		logger.info("***--- Into getBills Method---***");
		PreparedStatement preparedStatement = null;
		List<SQLResultRow> sqlResultRow = null;
		String query = " select distinct(a.bill_id),a.complete_dttm MAX_COMPLETE_DTTM,b.Closing_Bseg_Sw,b.bseg_id,b.START_DT BIL_DTM from ci_bill a,ci_bseg b,ci_bill_char c  where a.bill_id=b.bill_id and a.bill_id=c.bill_id and a.acct_id = :acctId and b.bseg_stat_flg = '50' and a.complete_dttm >= :date and c.char_val <> 'PROV' and a.offcyc_bgen_id = ' ' order by complete_dttm ASC";
		preparedStatement = createPreparedStatement(query);
		preparedStatement.bindString("acctId", acct.getId().getIdValue(), "ACCT_ID");
		// Bills completed on or after the start of the cut-off date
		Time time = new Time(0, 0, 0);

		preparedStatement.bindDateTime("date", new DateTime(cutoffDate, time));
		sqlResultRow = (List<SQLResultRow>) preparedStatement.list();
		return sqlResultRow;
	}

	/**
	 * Same shape as getBills but limited to segments on SAs of service type E, newest completion
	 * first. It has no date filter, no off-cycle filter and no BIL_DTM column; option C reads only
	 * its first row.
	 */
	public List<SQLResultRow> getBill(Account acct) {
		logger.info("***--- Into getBill Method---***");
		PreparedStatement preparedStatement = null;
		List<SQLResultRow> sqlResultRow = null;
		// Only electricity SA types
		String query = "select distinct(a.bill_id),a.complete_dttm MAX_COMPLETE_DTTM,b.Closing_Bseg_Sw,b.bseg_id "
				+ "from ci_bill a,ci_bseg b,ci_bill_char c,  ci_sa_type s, ci_sa p  where a.bill_id=b.bill_id and "
				+ "a.bill_id=c.bill_id and a.acct_id =:acctId and p.sa_id = b.sa_id and p.SA_TYPE_CD = s.SA_TYPE_CD "
				+ "and s.svc_type_cd = 'E' and b.bseg_stat_flg = '50' and c.char_val <> 'PROV' order by complete_dttm DESC";
		preparedStatement = createPreparedStatement(query);
		preparedStatement.bindString("acctId", acct.getId().getIdValue(), "ACCT_ID");
		sqlResultRow = (List<SQLResultRow>) preparedStatement.list();
		return sqlResultRow;
	}

	/**
	 * Loads every segment of the bill through HQL with no status filter; read checks cancellation
	 * per segment afterwards.
	 */
	private List<BillSegment> fetchBillSegments(Bill bill) {
		logger.info("***--- Start Of Fetching BillSegment ---***");
		List<BillSegment> bsegList = null;
		StringBuilder str = new StringBuilder();
		str.append(new StringBuilder("from BillSegment bseg where bseg.billId = '")
				.append(bill.getId().getIdValue().trim()).append("'").toString());
		Query<BillSegment> bsegQuery = createQuery(str.toString());
		bsegList = bsegQuery.list();
		logger.info("***--- End Of Fetching BillSegment ---***");
		return bsegList;
	}

	/**
	 * Frozen segment rows of all the account's bills, of any service type and including off-cycle
	 * bills, oldest completion first, with PROV characteristic rows excluded.
	 */
	public List<SQLResultRow> getBillForFirstBillOption(Account acct) {
		logger.info("***--- Into getBill Method---***");
		PreparedStatement preparedStatement = null;
		List<SQLResultRow> sqlResultRow = null;
		String query = " select distinct(a.bill_id),a.complete_dttm MAX_COMPLETE_DTTM,b.Closing_Bseg_Sw,b.bseg_id from ci_bill a,ci_bseg b,ci_bill_char c  where a.bill_id=b.bill_id and a.bill_id=c.bill_id and a.acct_id = :acctId and b.bseg_stat_flg = '50' and c.char_val <> 'PROV' order by complete_dttm ASC";
		preparedStatement = createPreparedStatement(query);
		preparedStatement.bindString("acctId", acct.getId().getIdValue(), "ACCT_ID");
		sqlResultRow = (List<SQLResultRow>) preparedStatement.list();
		return sqlResultRow;
	}

	/**
	 * Returns S when the bill date falls in the same year and month as the system date and its
	 * first sorted BILLTYPE value, trimmed, equals AVG ignoring case. Every other case returns F,
	 * including a bill with no BILLTYPE. Example: a bill dated this month with BILLTYPE "avg "
	 * gives S; the same bill with CEIL gives F.
	 */
	private String checkCurrentMonthBillType(String bill) {
		BillCharacteristic billChar = null;
		String StrFlg = "F";
		if (notNull(new Bill_Id(bill).getEntity())) {
			Bill prevbill = new Bill_Id(bill).getEntity();
			int billYear = prevbill.getBillDate().getYear();
			int billMonth = prevbill.getBillDate().getMonth();
			logger.info(new StringBuilder("##Bill month is ").append(billMonth).toString());
			logger.info(new StringBuilder("##Bill year is ").append(billYear).toString());
			// Both sides use the same getMonth and getYear methods, so their numbering base does
			// not affect the comparison.
			int curMonth = this.getSystemDateTime().getDate().getMonth();
			int CurYear = this.getSystemDateTime().getDate().getYear();
			logger.info(new StringBuilder("##current month is ").append(curMonth).toString());
			logger.info(new StringBuilder("##current year is ").append(CurYear).toString());
			if (billYear == CurYear && billMonth == curMonth) {
				Iterator billCharIt = prevbill
						.getSortedCharacteristicsOfType(
								new CharacteristicType_Id("BILLTYPE")
										.getEntity())
						.iterator();
				if (billCharIt.hasNext()) {
					billChar = (BillCharacteristic) billCharIt.next();
					logger.info(new StringBuilder("***--billType Fetched- ---***").append(billChar)
							.toString());
					if (billChar.getCharacteristicValue().trim().equalsIgnoreCase("AVG")) {
						logger.info("***Current BillType is AVG****");
						StrFlg = "S";
					}
				}
			}
		}
		logger.info(new StringBuilder("***Value of checkCurrentMonthBillType flag is ****")
				.append(StrFlg).toString());
		return StrFlg;
	}

	/**
	 * Finds the account's main electricity SA with the same status-20 preference as
	 * fetchReadDetails, then takes the first qualifying linked service point. It returns that
	 * point's latest meter removal time from meter history.
	 */
	private DateTime meterReplacementDate(String acctId) {
		logger.info("#### start of CheckMeterReplacementDate Function2 ##### ");

		DateTime replacesDate = null;
		ServiceAgreement saId = null;
		Account_Id account = new Account_Id(acctId.trim());
		String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '50') and CST.svc_type_cd='E'  ";
		String saIdMain = null;
		List<String> saIdList = ccbUtils.getSAIdList(account.getEntity(), queryCondition);
		if (saIdList.size() == 0) {
			logger.info(new StringBuilder("***---No SA found in 20,30,50 status , saIdList Size---***")
					.append(saIdList.size()).toString());
			addError(MessageRepository.noReqSaFound());
		} else if (saIdList.size() == 1) {
			logger.info(
					new StringBuilder("***---Only One SA found in 20,30,50 status, saIdList Size---***")
							.append(saIdList.size()).toString());
			Iterator<String> saStringItr = saIdList.iterator();
			if (saStringItr.hasNext()) {
				saIdMain = saStringItr.next();
			}
		} else if (saIdList.size() > 1) {
			logger.info(
					new StringBuilder("***---More than One SA found in 20,30,50 status , saIdList Size---***")
							.append(saIdList.size()).toString());
			Iterator<String> saStringItr = saIdList.iterator();
			String saIdStr = "";
			String sts = "";
			while (saStringItr.hasNext()) {
				saIdStr = saStringItr.next();
				logger.info(new StringBuilder("***---saIdStr in 20,30,50 are ---***").append(saIdStr)
						.toString());
				saId = new ServiceAgreement_Id(saIdStr).getEntity();
				sts = saId.getStatus().getLookupValue().getId().getFieldValue();
				logger.info(new StringBuilder("***---Status of saIdStr is ---***").append(sts)
						.toString());
				// Use the first SA in status '20'
				if (sts.equalsIgnoreCase("20")) {
					logger.info(new StringBuilder("***---saIdStr in 20 Staus is ---***").append(saIdStr)
							.toString());
					saIdMain = saIdStr;
					break;
				}
			}
		}
		logger.info(new StringBuilder("***---saIdMain is ---***").append(saIdMain).toString());

		logger.info(new StringBuilder("####Fetched SA id is --#####").append(saIdMain).toString());
		ServicePoint_Id spId = null;
		ServiceAgreement serviceAgreement = new ServiceAgreement_Id(saIdMain)
				.getEntity();
		PreparedStatement preparedStatement = null;
		Iterator<ServiceAgreementServicePoint> saSpItr = serviceAgreement.getServicePoints()
				.iterator();
		// Takes the first linked service point that has no stop date, is not abolished, and has no
		// CM_OPAC value. spId stays null when none qualifies, and then no date is returned.
		while (saSpItr.hasNext()) {
			ServiceAgreementServicePoint saSpNode = saSpItr.next();

			// Pick the first active, non-abolished service point without the CM_OPAC
			// characteristic
			if (isNull(saSpNode.getStopDateTime())
					&& !saSpNode.getServicePoint().getServicePointStatus().isAbolished()
					&& StringUtilities.isBlankOrNull(ccbUtils.retrieveServicePointCharaValues(
							saSpNode.getServicePoint(), (new CharacteristicType_Id(
									"CM_OPAC").getEntity())))) {
				// The break keeps the first qualifying point in the SA's service point iteration
				// order.
				spId = saSpNode.getServicePoint().getId();
				logger.info(new StringBuilder("***--- Latest spId Id ---***").append(spId)
						.toString());

				break;
			}

		}

		if (isNull(spId)) {
			return replacesDate;
		}
		// Only history rows with a removal time count. Ordering by removal descending makes
		// firstRow the most recent removal, and null is returned when the point has none.
		preparedStatement = createPreparedStatement(
				" select * from ci_sp_mtr_hist where sp_id =:servicePointId and removal_dttm is not null order by removal_dttm desc ");
		preparedStatement.bindString("servicePointId", spId.getIdValue().trim(), "SP_ID");
		SQLResultRow sqlRow = preparedStatement.firstRow();
		if (notNull(sqlRow)) {
			replacesDate = sqlRow.getDateTime("REMOVAL_DTTM");

			logger.info(new StringBuilder("***********removal date time**********")
					.append(replacesDate).toString());
		}

		return replacesDate;

	}

	/**
	 * Returns the start date of a segment of this bill whose SA type code contains HV or LV
	 * anywhere, or null when none matches. The query has no ORDER BY, so with several such
	 * segments the one returned is whichever row the database gives first.
	 */
	private Date getBillStartDate(String billIdVal) {
		logger.info("######Inside of get bill start date fuction######");
		Date billstrtDate = null;
		PreparedStatement preparedStatement = null;

		preparedStatement = createPreparedStatement(
				" SELECT BSEG.START_DT STR_DT "
						+ "FROM CI_BILL BILL, CI_BSEG BSEG, CI_SA SA WHERE BILL.BILL_ID=BSEG.BILL_ID "
						+ " AND BSEG.SA_ID=SA.SA_ID " + " AND (SA.SA_TYPE_CD LIKE '%HV%' "
						+ "OR SA.SA_TYPE_CD LIKE '%LV%') " + " AND BILL.BILL_ID=:billVal ");
		preparedStatement.bindString("billVal", billIdVal, "BILL_ID");
		SQLResultRow sqlRow = preparedStatement.firstRow();
		if (notNull(sqlRow)) {
			billstrtDate = sqlRow.getDate("STR_DT");
			logger.info(new StringBuilder("***********Bill Start date time**********")
					.append(billstrtDate).toString());
		}
		return billstrtDate;

	}

	/**
	 * Reads the read type flag of the end register read for each register read of the bill whose
	 * unit is not KW or KVA. Example: flags 60, 60 and then another value return that other value;
	 * flags 60, 60 return 60; no rows return null. Row order is not fixed by the query.
	 */
	private String getReadTypFlg(String billIdStrVal) {
		logger.info("######Inside of get Read Type Flag fuction######");
		PreparedStatement preparedStatement = null;
		String billTypeStr = null;
		String billTypeStr2 = null;
		preparedStatement = createPreparedStatement(" SELECT RR.READ_TYPE_FLG RTFLG  "
				+ "FROM CISADM.CI_BILL BL, CISADM.CI_BSEG BS,CISADM.CI_BSEG_READ BR, "
				+ "CISADM.CI_REG_READ RR WHERE BS.BILL_ID=BL.BILL_ID AND  BS.BSEG_ID=BR.BSEG_ID AND  "
				+ "BR.END_REG_READ_ID=RR.REG_READ_ID AND  BR.UOM_CD NOT IN ('KW','KVA') AND  BL.BILL_ID=:billVal ");
		preparedStatement.bindString("billVal", billIdStrVal, "BILL_ID");
		List<SQLResultRow> sqlRow = (List<SQLResultRow>) preparedStatement.list();
		Iterator<SQLResultRow> sqlResultIterate = sqlRow.iterator();
		while (sqlResultIterate.hasNext()) {
			logger.info("***--- Inside While Loop---***");
			SQLResultRow node = sqlResultIterate.next();

			billTypeStr = node.getString("RTFLG").trim();
			logger.info(new StringBuilder("###read type flag is###").append(billTypeStr).toString());
			if (!billTypeStr.equalsIgnoreCase("60")) {

				billTypeStr2 = billIdStrVal;
				logger.info(new StringBuilder("###read type flag is set###").append(billTypeStr2)
						.toString());
				break;
			} else {
				billTypeStr2 = billIdStrVal;
				logger.info(new StringBuilder("###read type flag is set###").append(billTypeStr2)
						.toString());

			}

		}
		return billTypeStr;
	}

	/**
	 * Validates the account's most recently completed electricity bill other than the given one.
	 * The result is S when no such bill exists, or when its end remark is OK, DO, BR or N, its
	 * read type flag is 60 and its BILLTYPE is OK or MIN; any failed test gives F. Example: remark
	 * DO, read type 60 and BILLTYPE MIN give S, while BILLTYPE AVG gives F.
	 */
	private String getSecondBill(Account acct, String billIdStrVal) {
		logger.info("***--- Into getBill Method---***");
		PreparedStatement preparedStatement = null;
		String secondBillId = null;
		String secondFlg = "S";

		String query = " select distinct(a.bill_id) SNDBILL,a.complete_dttm MAX_COMPLETE_DTTM "
				+ "from ci_bill a,ci_bseg b,ci_bill_char c,  ci_sa_type s, ci_sa p  "
				+ "where a.bill_id=b.bill_id and a.bill_id=c.bill_id and a.acct_id = :acctId  "
				+ "and p.sa_id = b.sa_id  and p.SA_TYPE_CD = s.SA_TYPE_CD  and s.svc_type_cd = 'E' "
				+ "and b.bseg_stat_flg = '50'  and a.bill_id !=:billid "
				+ "and c.char_val <> 'PROV' order by complete_dttm DESC";
		preparedStatement = createPreparedStatement(query);
		preparedStatement.bindString("acctId", acct.getId().getIdValue(), "ACCT_ID");
		preparedStatement.bindString("billid", billIdStrVal, "BILL_ID");
		SQLResultRow sqlResultRow = preparedStatement.firstRow();

		if (notNull(sqlResultRow)) {
			// With completion time descending, the first row's SNDBILL is the latest completed
			// bill other than the one passed in.
			secondBillId = sqlResultRow.getString("SNDBILL").trim();
			logger.info(
					new StringBuilder("second bill id is ").append(secondBillId).toString());

			logger.info("###validating Read Type Of Second fetched Bill Start ####");
			String readtype = this.getReadTypFlg(secondBillId);

			logger.info("###valdating bill type on Second Bill Start###");
			Bill bill = new Bill_Id(secondBillId).getEntity();
			String billBasis = "";
			BillCharacteristics billChars = bill.getCharacteristics();

			Iterator<BillCharacteristic> itr = billChars.iterator();
			BillCharacteristic billChar = null;
			// Unlike the sorted lookups elsewhere, this walks all characteristics in iteration
			// order and keeps the last BILLTYPE value seen.
			while (itr.hasNext()) {
				billChar = itr.next();
				if (billChar.fetchIdCharacteristicType().getId().getIdValue().toString().trim()
						.equals("BILLTYPE")) {
					billBasis = billChar.getCharacteristicValue().trim();
					logger.info(
							new StringBuilder("###fetch bill type is ####").append(billBasis).toString());
				}
			}

			logger.info("###valdating bill type on Second Bill Start###");

			logger.info("###end remark validation starts###");
			String rmkForSecondBill = this.endRmkOnSecondBill(acct, secondBillId);
			if (StringUtilities.notEmptyOrBlank(rmkForSecondBill)) {
				// N is also the default that endRmkOnSecondBill returns when no remark is found,
				// so a bill without end remarks passes this test.
				if ((rmkForSecondBill.equalsIgnoreCase("OK") || rmkForSecondBill.equalsIgnoreCase("DO")
						|| rmkForSecondBill.equalsIgnoreCase("BR")
						|| rmkForSecondBill.equalsIgnoreCase("N"))) {
					logger.info("###end remark validation true ###");
					// The read type is compared as text, and a null from getReadTypFlg (no
					// qualifying reads) fails this test.
					if ("60".equalsIgnoreCase(readtype)) {
						logger.info("### Read Type validation on Second Bill is true####");
						if (billBasis.equalsIgnoreCase("OK") || billBasis.equalsIgnoreCase("MIN")) {
							logger.info("######Bill type validation is true######");
							secondFlg = "S";
							logger.info(new StringBuilder("###Bill type validation true ###")
									.append(secondFlg).toString());
						} else {
							secondFlg = "F";
							logger.info(new StringBuilder("###Bill type validation false ###")
									.append(secondFlg).toString());
						}
					} else {
						secondFlg = "F";
						logger.info(new StringBuilder("### Read Type validation on Second Bill is false####")
								.append(secondFlg).toString());
					}
				} else {
					secondFlg = "F";
					logger.info(new StringBuilder("###end remark validation false ###")
							.append(secondFlg).toString());

				}
			} else {
				logger.info("###end remark value is not present ###");
				secondFlg = "F";
				logger.info(new StringBuilder("###end remark validation false ###")
						.append(secondFlg).toString());

			}
		}
		logger.info(new StringBuilder("###final value of flag is ###").append(secondFlg).toString());
		return secondFlg;
	}

	/**
	 * Returns the end-read remark of the bill's segment on the account's SA in status 20, 30 or 50
	 * with service type E. Unlike the other SA picks there is no status-20 preference, and any
	 * count other than one raises noOfSA. Reads are walked newest end date first, and each read
	 * whose reference start configuration matches its end configuration can overwrite the result,
	 * so the oldest such read decides; N is returned when none applies.
	 */
	private String endRmkOnSecondBill(Account acct, String billid) {
		logger.info("Into the endRmkOnSecondBill methode");
		String endRemarkStr = "N";
		String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '50') and CST.svc_type_cd='E'  ";
		String saIdMain = null;
		List<String> saIdList = ccbUtils.getSAIdList(acct, queryCondition);
		if (saIdList.size() != 1) {
			addError(MessageRepository.noOfSA());
		} else if (saIdList.size() == 1) {
			Iterator<String> saStringItr = saIdList.iterator();
			if (saStringItr.hasNext()) {
				saIdMain = saStringItr.next();
			}
		}
		ServiceAgreement saId = new ServiceAgreement_Id(saIdMain).getEntity();
		logger.info(new StringBuilder("***---Service Agreement Id Fetched---***")
				.append(saId.getId().getIdValue()).toString());

		StringBuilder str = new StringBuilder();
		str.append(new StringBuilder("from BillSegment bseg where bseg.billId = '")
				.append(billid.trim()).append("' ").append("and bseg.serviceAgreement.id = '")
				.append(saIdMain.trim()).append("'").toString());
		Query<BillSegment> bsegQuery = createQuery(str.toString());
		BillSegment bseg = bsegQuery.firstRow();
		logger.info(new StringBuilder("***---BillSegment Condition---***")
				.append(bseg.getId().getIdValue()).toString());

		ListFilter<BillSegmentRegisterRead> bsegRegRead = bseg.getRegisterReads()
				.createFilter("order by this.endReadDateTime desc");
		Iterator<BillSegmentRegisterRead> bsegRegReadItr = bsegRegRead.iterate();
		while (bsegRegReadItr.hasNext()) {
			BillSegmentRegisterRead bsegRegReadNode = bsegRegReadItr.next();
			logger.info(new StringBuilder("***---Into While Loop---***")
					.append(bsegRegReadNode.getUnitOfMeasureId().getIdValue().trim()).toString());

			// Check for meter changes around the bill segment period
			ListFilter<BillSegmentRegisterRead> bsegRegReadMtrChgChk = bseg.getRegisterReads()
					.createFilter("order by this.endReadDateTime asc");
			Iterator<BillSegmentRegisterRead> bsegRegReadMtrChgItrChk = bsegRegReadMtrChgChk
					.iterate();
			MeterConfiguration startMtrConfig = null;
			logger.info(new StringBuilder("bsegRegReadMtrChgChk.listSize()>>>>>>>>>")
					.append(bsegRegReadMtrChgChk.listSize()).toString());
			// The reference start configuration is chosen exactly as in fetchReadDetails, but here
			// reads of OA_HT_TOU or OA_KVAHCFG type are not skipped beforehand.
			if (bsegRegReadMtrChgChk.listSize() > 1) {

				while (bsegRegReadMtrChgItrChk.hasNext()) {
					BillSegmentRegisterRead chkRead = bsegRegReadMtrChgItrChk.next();
					String mtrConType = chkRead.fetchStartRegisterRead()
							.getMeterRead().getMeterConfiguration().getMeterConfigurationType()
							.getId().getIdValue().trim();
					if (mtrConType.equalsIgnoreCase("OA_HT_TOU")
							|| mtrConType.equalsIgnoreCase("OA_KVAHCFG")
							|| mtrConType.equalsIgnoreCase("SIMPLE")) {

						continue;
					} else {
						logger.info(new StringBuilder("meter config type>>>>>>>>>  ")
								.append(mtrConType).toString());
						startMtrConfig = chkRead.fetchStartRegisterRead()
								.getMeterRead().getMeterConfiguration();
						break;
					}
				}

			}

			if (startMtrConfig == null) {
				startMtrConfig = bsegRegReadNode.fetchStartRegisterRead().getMeterRead()
						.getMeterConfiguration();
			}

			MeterConfiguration endMtrConfig = bsegRegReadNode.fetchEndRegisterReading()
					.getMeterRead().getMeterConfiguration();
			logger.info(new StringBuilder("***---Into While Loop startMtrConfig---***")
					.append(startMtrConfig.getId().getIdValue()).toString());
			logger.info(new StringBuilder("***---Into While Loop endMtrConfig---***")
					.append(endMtrConfig.getId().getIdValue()).toString());

			if (startMtrConfig.getId().getIdValue().trim()
					.equalsIgnoreCase(endMtrConfig.getId().getIdValue().trim())) {
				Iterator<MeterReadRemark> endRemarkItr = (bsegRegReadNode
						.getEndRegisterReadingId().getEntity()).getMeterRead().getRemarks()
								.iterator();
				while (endRemarkItr.hasNext()) {
					MeterReadRemark endRemark = endRemarkItr.next();
					// A single remark is taken as is. With several remarks, the first non-OK id is
					// taken, and when every remark is OK the previous value is kept.
					if ((bsegRegReadNode.getEndRegisterReadingId()
							.getEntity()).getMeterRead().getRemarks().size() <= 1) {
						endRemarkStr = endRemark.fetchIdMeterReaderRemark().getId().getIdValue();
						break;
					}
					if (!(endRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim()
							.equalsIgnoreCase("OK"))) {
						endRemarkStr = endRemark.fetchIdMeterReaderRemark().getId().getIdValue();
						break;
					}
				}
			}
		}
		logger.info(new StringBuilder("End Remark Fetched for second Bill is ")
				.append(endRemarkStr).toString());
		// Trimmed so that the caller's comparisons against OK, DO, BR and N are not upset by
		// padding.
		return endRemarkStr.trim();
	}

	/**
	 * Frozen segment rows of the account's bills on SAs whose status flag is 20, only for bills
	 * whose offcyc_bgen_id is a single space, oldest first. Unlike getBills there is no PROV
	 * exclusion; the characteristic join only requires the bill to have at least one
	 * characteristic.
	 */
	public List<SQLResultRow> getPrevBillsForCc(Account acct) {
		logger.info("***--- Into getBills Method---***");
		PreparedStatement preparedStatement = null;
		List<SQLResultRow> sqlResultRow = null;
		String query = " select distinct(a.bill_id),a.complete_dttm MAX_COMPLETE_DTTM,b.Closing_Bseg_Sw,b.bseg_id,b.START_DT BIL_DTM from "
				+ "ci_bill a,ci_bseg b,ci_bill_char c, ci_sa d  where a.bill_id=b.bill_id and b.sa_id = d.sa_id and d.sa_status_flg = '20' and a.bill_id=c.bill_id  "
				+ "and a.acct_id = :acctId and b.bseg_stat_flg = '50' and a.offcyc_bgen_id = ' ' order by complete_dttm ASC";
		preparedStatement = createPreparedStatement(query);
		preparedStatement.bindString("acctId", acct.getId().getIdValue(), "ACCT_ID");

		sqlResultRow = (List<SQLResultRow>) preparedStatement.list();
		return sqlResultRow;
	}

	/**
	 * Returns the frozen bill segments of the account's bills, latest bill first.
	 **/
	public List<SQLResultRow> getCurrentBillsForCc(Account acct) {
		logger.info("***--- Into getBills Method---***");
		PreparedStatement preparedStatement = null;
		List<SQLResultRow> sqlResultRow = null;
		// Unlike getBill there is no service-type or PROV restriction, so the first row option Q
		// reads is simply the latest completed bill of the account.
		String query = " select distinct(a.bill_id),a.complete_dttm MAX_COMPLETE_DTTM,b.Closing_Bseg_Sw,b.bseg_id,b.START_DT BIL_DTM "
				+ "from ci_bill a,ci_bseg b,ci_bill_char c  where a.bill_id=b.bill_id and a.bill_id=c.bill_id and a.acct_id = :acctId "
				+ "and b.bseg_stat_flg = '50' order by complete_dttm DESC";
		preparedStatement = createPreparedStatement(query);
		preparedStatement.bindString("acctId", acct.getId().getIdValue(), "ACCT_ID");

		sqlResultRow = (List<SQLResultRow>) preparedStatement.list();
		return sqlResultRow;
	}

}
