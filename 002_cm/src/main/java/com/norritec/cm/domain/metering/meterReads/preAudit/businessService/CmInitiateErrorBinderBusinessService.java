/*
 * Lists meter read download headers, mostly those in the ERROR download status, and returns them
 * as rows of one list under a single root element. read picks one lookup path from the input
 * header in a fixed priority: outbound message id, then bill cycle (with or without a service
 * point), then a download id tried first against the meter read header and then against the AMR
 * header. Bill-cycle paths read the AMR header table when the cycle's binder type is AMR or CMRI,
 * and the meter read header table otherwise. They match windows covering today, or the exact
 * window dates given when the pre-initiated switch is YES. Every populate method appends to the
 * same shared list field, and problems are reported through addError.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.api.lookup.MtrDownloadStatusLookup;
import com.norritec.cm.api.lookup.PreInitiatedBinderLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrDwnHdr;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrDwnHdr_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Uses members inherited from the generated base: STRUCTURE, getInputHeader, createQuery, notNull
 * and addError. Every private populate method fills rows with the same seven columns: download id,
 * outbound message id, status, SDO id, window end, window start and bill cycle.
 */
public class CmInitiateErrorBinderBusinessService extends CmInitiateErrorBinderBusinessService_Gen {
	private final static Logger logger = LoggerFactory.getLogger(CmInitiateErrorBinderBusinessService.class);
	/**
	 * root is what read returns. Because root and its list are instance fields, rows appended by
	 * any populate method stay in this instance's response, and repeated calls on the same
	 * instance keep adding to the same list.
	 */
	DataElement root = new DataElement();
	/**
	 * The list is created inside root when the instance is built, so each newDataElement call
	 * below adds a row directly to the returned response.
	 */
	ItemList<DataElement> mrErrorList = root.newList(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.name);
	Bool isError = Bool.FALSE;
	boolean REINITIATE = Bool.FALSE.value();
	/**
	 * Bound as the status parameter in every HQL query below, so the outbound message and bill
	 * cycle paths list only ERROR headers. The download id paths in read do not use it.
	 */
	MtrDownloadStatusLookup DWNMTRSTATUS = MtrDownloadStatusLookup.constants.ERROR;

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError
	{
		// All ids are built up front whether or not the header field was supplied. The branches
		// below choose the path by whether each id's entity resolves.
		OutboundMessage_Id outmsg_Id = new OutboundMessage_Id(getInputHeader().get(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.HEADER.OUTMSG_ID));
		CmMrDwnHdr_Id dwn_Id = new CmMrDwnHdr_Id(getInputHeader().get(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.HEADER.DWNLD_ID));
		// The same DWNLD_ID value is wrapped as both header id types, so one input id can be found
		// in either the meter read table or the AMR table.
		CmAmrDwnHdr_Id amrDwn_Id = new CmAmrDwnHdr_Id(getInputHeader().get(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.HEADER.DWNLD_ID));
		BillCycle_Id billCycleCd = new BillCycle_Id(getInputHeader().get(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.HEADER.BILL_CYC_CD));
		ServicePoint_Id sdo_Id = new ServicePoint_Id(getInputHeader().get(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.HEADER.SDO_ID));
		// The window dates are used only when the pre-initiated switch is YES. In that case both
		// are required and must match a header window exactly.
		Date winStartDt = getInputHeader().get(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.HEADER.WIN_START_DT);
		Date winEndDt = getInputHeader().get(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.HEADER.WIN_END_DT);
		// The switch is dereferenced with isYES in both bill-cycle paths without a null check, so
		// it must be supplied whenever a bill cycle is given.
		PreInitiatedBinderLookup preInitiateBinderSwitch = getInputHeader().get(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.HEADER.PRE_INI_BIND_SW);

		
		// Priority order: if both an outbound message id and a bill cycle resolve, only the
		// outbound message path runs, and the bill cycle, SDO and download id are ignored.
		if (notNull(outmsg_Id.getEntity())) {
			PopulateResultFromOutMessageId(outmsg_Id);

		} else if (notNull(billCycleCd.getEntity())) {
			// A service point counts only when a bill cycle resolves too. An SDO with no valid
			// bill cycle falls through to the download id checks.
			if (notNull(sdo_Id.getEntity())) {
				PopulateResultFromBillCycleCodeAndSDOCode(billCycleCd, sdo_Id, preInitiateBinderSwitch, winStartDt, winEndDt);

			} else {
				PopulateResultFromBillCycleCode(billCycleCd, preInitiateBinderSwitch, winStartDt, winEndDt);

			}
		} else if (notNull(dwn_Id.getEntity())) {

			// This path lists the one header named by the id, whatever its status. No ERROR filter
			// applies, and the status is copied into the row as stored.
			MtrDownloadStatusLookup Status = dwn_Id.getEntity().getMtrDownloadStatus();
			BillCycle_Id billCycle_Id = new BillCycle_Id(dwn_Id.getEntity().getBillCycle());

			// The SDO column comes from the binder detail keyed by the header's own bill cycle.
			// binderEntity is used without a null check, so a binder detail must exist for that
			// cycle.
			CmBinderDetail_Id binder_Id = new CmBinderDetail_Id(billCycle_Id);
			CmBinderDetail binderEntity = binder_Id.getEntity();

			DataElement binderElement = mrErrorList.newDataElement();

			binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.DWNLD_ID, dwn_Id.getEntity().getId());
			binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.OUTMSG_ID, dwn_Id.getEntity().getOutboundMessageId());
			binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.DWNLD_STATUS, Status);
			binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.SDO_ID, binderEntity.getSdoID());
			binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.WIN_END_DT, dwn_Id.getEntity().getWindowEndDate());
			binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.WIN_START_DT, dwn_Id.getEntity().getWindowStartDate());
			binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.BILL_CYC_CD, dwn_Id.getEntity().getBillCycle());
		} 
		else if (notNull(amrDwn_Id.getEntity())) {
			MtrDownloadStatusLookup Status = amrDwn_Id.getEntity().getMtrDownloadStatus();
			BillCycle_Id billCycle_Id = new BillCycle_Id(amrDwn_Id.getEntity().getBillCycle());

			CmBinderDetail_Id binder_Id = new CmBinderDetail_Id(billCycle_Id);
			CmBinderDetail binderEntity = binder_Id.getEntity();

			DataElement binderElement = mrErrorList.newDataElement();

			binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.DWNLD_ID, amrDwn_Id.getEntity().getId());
			binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.OUTMSG_ID, amrDwn_Id.getEntity().getOutboundMessageId());
			binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.DWNLD_STATUS, Status);
			binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.SDO_ID, binderEntity.getSdoID());
			binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.WIN_END_DT, amrDwn_Id.getEntity().getWindowEndDate());
			binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.WIN_START_DT,
				amrDwn_Id.getEntity().getWindowStartDate());
			binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.BILL_CYC_CD, amrDwn_Id.getEntity().getBillCycle());
		}else {
			// None of the inputs resolved to an entity. The list stays empty and an error is
			// added.
			logger.error("Invalid Input");
			addError(MessageRepository.ReInitiateBinderError("Value entered does not Exist in System"));
		}
		// root is returned on every branch, including the error branches, where the list may be
		// empty.
		return root;
	}

	/**
	 * AMR counterpart of the outbound message lookup, called only when the meter read header table
	 * has no ERROR rows for the message. If this table also has none, the error added here covers
	 * both tables.
	 */
	private void PopulateAmrResultFromOutMessageId(OutboundMessage_Id outmsg_Id) {

		OutboundMessage outBoundEntity = outmsg_Id.getEntity();

		// The id value is trimmed both here and when it is bound below. Trailing blanks in the
		// input value therefore do not stop an exact match on outboundMessageId.
		logger.info("Processing OUTMSGID ================   " + outmsg_Id.getIdValue().trim());

		StringBuilder checkIfExistesInAmrHeaderQuery = new StringBuilder();

		checkIfExistesInAmrHeaderQuery.append(" from CmAmrDwnHdr cmAmrDwnHdr");
		checkIfExistesInAmrHeaderQuery.append(" where cmAmrDwnHdr.outboundMessageId =:outMessageId");
		checkIfExistesInAmrHeaderQuery.append(" and cmAmrDwnHdr.mtrDownloadStatus =:status");

		Query<CmAmrDwnHdr> checkIfExistesInAmrHeader = createQuery(checkIfExistesInAmrHeaderQuery.toString());
		checkIfExistesInAmrHeader.bindLookup("status", DWNMTRSTATUS);
		checkIfExistesInAmrHeader.bindStringProperty("outMessageId", CmAmrDwnHdr.properties.outboundMessageId, outmsg_Id.getIdValue().trim());

		// The iterator is obtained before the size check, but it is only walked when the count is
		// non-zero.
		QueryIterator<CmAmrDwnHdr> AmrDownitr = checkIfExistesInAmrHeader.iterate();
		// A count of 0 means neither header table holds an ERROR header for this message. The
		// caller reaches this method only after the meter read table returned 0, so an error is
		// added.
		if (checkIfExistesInAmrHeader.listSize() != 0) {
			while (AmrDownitr.hasNext()) {
				CmAmrDwnHdr cmMeterDownHeaderEntity = AmrDownitr.next();
				MtrDownloadStatusLookup Status = cmMeterDownHeaderEntity.getMtrDownloadStatus();
				BillCycle_Id billCycle_Id = new BillCycle_Id(cmMeterDownHeaderEntity.getBillCycle());

				CmBinderDetail_Id binder_Id = new CmBinderDetail_Id(billCycle_Id);
				// The binder is looked up per row because headers for one outbound message may
				// belong to different bill cycles, and each row's SDO must come from its own
				// cycle.
				CmBinderDetail binderEntity = binder_Id.getEntity();

				DataElement binderElement = mrErrorList.newDataElement();

				binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.DWNLD_ID, cmMeterDownHeaderEntity.getId());
				binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.OUTMSG_ID, cmMeterDownHeaderEntity.getOutboundMessageId());
				binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.DWNLD_STATUS, Status);
				binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.SDO_ID, binderEntity.getSdoID());
				binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.WIN_END_DT, cmMeterDownHeaderEntity.getWindowEndDate());
				binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.WIN_START_DT, cmMeterDownHeaderEntity.getWindowStartDate());
				binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.BILL_CYC_CD, cmMeterDownHeaderEntity.getBillCycle());
			}
		} else {
			addError(MessageRepository.ReInitiateBinderError("Outmessage Id does not Exist in AMR/Non-Amr tables"));
		}
	}

	/**
	 * Entry point for the outbound message path. It queries the meter read header table first and
	 * falls back to the AMR table only when it finds zero ERROR rows. If both tables hold matches,
	 * only the meter read rows are listed.
	 */
	private void PopulateResultFromOutMessageId(OutboundMessage_Id outmsg_Id) {

		OutboundMessage outBoundEntity = outmsg_Id.getEntity();

		logger.info("Processing OUTMSGID ================   " + outmsg_Id.getIdValue().trim());

		StringBuilder checkIfExistesInHeaderQuery = new StringBuilder();

		checkIfExistesInHeaderQuery.append(" from CmMrDwnHdr mtrDwnHdr");
		checkIfExistesInHeaderQuery.append(" where mtrDwnHdr.outboundMessageId =:outMessageId");
		checkIfExistesInHeaderQuery.append(" and mtrDwnHdr.mtrDownloadStatus =:status");

		Query<CmMrDwnHdr> checkIfExistesInHeader = createQuery(checkIfExistesInHeaderQuery.toString());
		checkIfExistesInHeader.bindLookup("status", DWNMTRSTATUS);
		checkIfExistesInHeader.bindStringProperty("outMessageId", CmMrDwnHdr.properties.outboundMessageId, outmsg_Id.getIdValue().trim());

		// listSize decides between listing rows here and delegating to the AMR lookup, so the AMR
		// table is never queried when this count is 1 or more.
		if (checkIfExistesInHeader.listSize() != 0) {
			QueryIterator<CmMrDwnHdr> MRDownitr = checkIfExistesInHeader.iterate();
			while (MRDownitr.hasNext()) {
				CmMrDwnHdr cmMeterDownHeaderEntity = MRDownitr.next();
				MtrDownloadStatusLookup Status = cmMeterDownHeaderEntity.getMtrDownloadStatus();
				BillCycle_Id billCycle_Id = new BillCycle_Id(cmMeterDownHeaderEntity.getBillCycle());

				CmBinderDetail_Id binder_Id = new CmBinderDetail_Id(billCycle_Id);
				// As in the AMR variant, the binder detail is resolved from each row's bill cycle.
				// It must exist, or getSdoID fails.
				CmBinderDetail binderEntity = binder_Id.getEntity();

				DataElement binderElement = mrErrorList.newDataElement();

				binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.DWNLD_ID, cmMeterDownHeaderEntity.getId());
				binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.OUTMSG_ID, cmMeterDownHeaderEntity.getOutboundMessageId());
				binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.DWNLD_STATUS, Status);
				binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.SDO_ID, binderEntity.getSdoID());
				binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.WIN_END_DT, cmMeterDownHeaderEntity.getWindowEndDate());
				binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.WIN_START_DT, cmMeterDownHeaderEntity.getWindowStartDate());
				binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.BILL_CYC_CD, cmMeterDownHeaderEntity.getBillCycle());
			}

		} else {
			// Not found in the non-AMR header table, try the AMR header table
			this.PopulateAmrResultFromOutMessageId(outmsg_Id);
		}

	}

	/**
	 * Bill-cycle-only path. With the switch not YES, it lists ERROR headers of the cycle whose
	 * window covers today. With YES, it hands the exact supplied window to
	 * PopulateForPreInitiateBinderActive.
	 */
	private void PopulateResultFromBillCycleCode(BillCycle_Id billCycleCd, PreInitiatedBinderLookup preInitiateBinderSwitch, Date winStartDt, Date winEndDt) {

		if (!preInitiateBinderSwitch.isYES()) {
			String billCycle = billCycleCd.getIdValue();
			CmBinderDetail_Id binderDetail_Id = new CmBinderDetail_Id(new BillCycle_Id(billCycle));
			// The binder detail for the cycle must exist, since getBinderType is called on it
			// directly. The type is trimmed and compared ignoring case, so a stored value of "cmri
			// " becomes "cmri" and selects the AMR table.
			String binderType = binderDetail_Id.getEntity().getBinderType().trim();
			// AMR and CMRI binders use the AMR download header, all others the meter read download header
			if ("AMR".equalsIgnoreCase(binderType) || "CMRI".equalsIgnoreCase(binderType)) {

				// The system date is taken on each call, and only its date part is compared with
				// the window columns.
				DateTime dateTime = DateTime.getSystemDateTime();
				Date sysDate = dateTime.getDate();

				StringBuilder checkIfExistesInHeaderQuery = new StringBuilder();

				checkIfExistesInHeaderQuery.append(" from CmAmrDwnHdr cmAmrDwnHdr");
				checkIfExistesInHeaderQuery.append(" where cmAmrDwnHdr.billCycle =:billCycle");
				// Window bounds are inclusive, so headers whose window contains today, including
				// its first and last day, are listed.
				checkIfExistesInHeaderQuery.append(" and cmAmrDwnHdr.windowStartDate <=:sysDate and cmAmrDwnHdr.windowEndDate >=:sysDate");
				checkIfExistesInHeaderQuery.append(" and cmAmrDwnHdr.mtrDownloadStatus =:status");

				Query<CmAmrDwnHdr> checkIfExistesInHeader = createQuery(checkIfExistesInHeaderQuery.toString());
				checkIfExistesInHeader.bindLookup("status", DWNMTRSTATUS);
				checkIfExistesInHeader.bindStringProperty("billCycle", CmAmrDwnHdr.properties.billCycle, billCycleCd.getIdValue().trim());
				// Worked example: if today is day 10 of a month, a header with window day 10 to
				// day 15 is listed, and one with window day 1 to day 9 is not.
				checkIfExistesInHeader.bindDate("sysDate", sysDate);

				QueryIterator<CmAmrDwnHdr> AmrDownitr = checkIfExistesInHeader.iterate();
				// Looked up once outside the loop because every row shares the input bill cycle,
				// so all rows carry the same binder SDO.
				CmBinderDetail_Id binder_Id = new CmBinderDetail_Id(billCycleCd);
				CmBinderDetail binderEntity = binder_Id.getEntity();

				while (AmrDownitr.hasNext()) {
					CmAmrDwnHdr cmMeterDownHeaderEntity = AmrDownitr.next();
					MtrDownloadStatusLookup Status = cmMeterDownHeaderEntity.getMtrDownloadStatus();
					DataElement binderElement = mrErrorList.newDataElement();

					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.DWNLD_ID, cmMeterDownHeaderEntity.getId());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.OUTMSG_ID, cmMeterDownHeaderEntity.getOutboundMessageId());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.DWNLD_STATUS, Status);
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.SDO_ID, binderEntity.getSdoID());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.WIN_END_DT, cmMeterDownHeaderEntity.getWindowEndDate());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.WIN_START_DT, cmMeterDownHeaderEntity.getWindowStartDate());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.BILL_CYC_CD, cmMeterDownHeaderEntity.getBillCycle());
				}
			} else {

				// Meter read table branch for every binder type other than AMR and CMRI. The query
				// shape is the same as the AMR branch, with only the entity and alias changed.
				DateTime dateTime = DateTime.getSystemDateTime();
				Date sysDate = dateTime.getDate();

				StringBuilder checkIfExistesInHeaderQuery = new StringBuilder();

				checkIfExistesInHeaderQuery.append(" from CmMrDwnHdr mtrDwnHdr");
				checkIfExistesInHeaderQuery.append(" where mtrDwnHdr.billCycle =:billCycle");
				// Inclusive bounds. A window that starts or ends on the system date is included, and
				// no error is raised when nothing matches.
				checkIfExistesInHeaderQuery.append(" and mtrDwnHdr.windowStartDate <=:sysDate and mtrDwnHdr.windowEndDate >=:sysDate");
				checkIfExistesInHeaderQuery.append(" and mtrDwnHdr.mtrDownloadStatus =:status");

				Query<CmMrDwnHdr> checkIfExistesInHeader = createQuery(checkIfExistesInHeaderQuery.toString());
				checkIfExistesInHeader.bindLookup("status", DWNMTRSTATUS);
				checkIfExistesInHeader.bindStringProperty("billCycle", CmMrDwnHdr.properties.billCycle, billCycleCd.getIdValue().trim());
				checkIfExistesInHeader.bindDate("sysDate", sysDate);

				QueryIterator<CmMrDwnHdr> MRDownitr = checkIfExistesInHeader.iterate();
				// As in the AMR branch, one binder lookup serves every row. Nothing here checks
				// the row count, so an empty result leaves the list empty and adds no error.
				CmBinderDetail_Id binder_Id = new CmBinderDetail_Id(billCycleCd);
				CmBinderDetail binderEntity = binder_Id.getEntity();

				while (MRDownitr.hasNext()) {
					CmMrDwnHdr cmMeterDownHeaderEntity = MRDownitr.next();
					MtrDownloadStatusLookup Status = cmMeterDownHeaderEntity.getMtrDownloadStatus();
					DataElement binderElement = mrErrorList.newDataElement();

					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.DWNLD_ID, cmMeterDownHeaderEntity.getId());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.OUTMSG_ID, cmMeterDownHeaderEntity.getOutboundMessageId());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.DWNLD_STATUS, Status);
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.SDO_ID, binderEntity.getSdoID());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.WIN_END_DT, cmMeterDownHeaderEntity.getWindowEndDate());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.WIN_START_DT, cmMeterDownHeaderEntity.getWindowStartDate());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.BILL_CYC_CD, cmMeterDownHeaderEntity.getBillCycle());

				}
			}

		} else {
			// The switch is YES, so the today-based window filter is replaced by an exact match on
			// the supplied dates.
			this.PopulateForPreInitiateBinderActive(billCycleCd, winStartDt, winEndDt);
		}

	}

	/**
	 * Exact-window lookup used when the pre-initiated switch is YES. Both dates must be given, and
	 * headers match only when their start and end equal the inputs. For example, input day 1 to
	 * day 14 does not list a header with window day 1 to day 15.
	 */
	private void PopulateForPreInitiateBinderActive(BillCycle_Id billCycleCd, Date winStartDt, Date winEndDt) {

		// If either date is missing, no query runs and only the error below is added.
		if (notNull(winStartDt) && notNull(winEndDt)) {
			String billCycle = billCycleCd.getIdValue();
			CmBinderDetail_Id binderDetail_Id = new CmBinderDetail_Id(new BillCycle_Id(billCycle));
			// Table choice follows the same AMR/CMRI rule as the today-based path, so both modes
			// read from the same table for a given cycle.
			String binderType = binderDetail_Id.getEntity().getBinderType().trim();
			if ("AMR".equalsIgnoreCase(binderType) || "CMRI".equalsIgnoreCase(binderType)) {

				StringBuilder checkIfExistesInHeaderQuery = new StringBuilder();

				checkIfExistesInHeaderQuery.append(" from CmAmrDwnHdr cmAmrDwnHdr");
				checkIfExistesInHeaderQuery.append(" where cmAmrDwnHdr.billCycle =:billCycle");
				// Equality on both bounds, unlike the range test in the today-based path. Partial
				// overlap never matches.
				checkIfExistesInHeaderQuery.append(" and cmAmrDwnHdr.windowStartDate =:startDate and cmAmrDwnHdr.windowEndDate =:endDate");
				checkIfExistesInHeaderQuery.append(" and cmAmrDwnHdr.mtrDownloadStatus =:status");

				Query<CmAmrDwnHdr> checkIfExistesInHeader = createQuery(checkIfExistesInHeaderQuery.toString());
				checkIfExistesInHeader.bindLookup("status", DWNMTRSTATUS);
				checkIfExistesInHeader.bindStringProperty("billCycle", CmAmrDwnHdr.properties.billCycle, billCycleCd.getIdValue().trim());
				checkIfExistesInHeader.bindDate("startDate", winStartDt);
				checkIfExistesInHeader.bindDate("endDate", winEndDt);

				QueryIterator<CmAmrDwnHdr> AmrDownitr = checkIfExistesInHeader.iterate();
				CmBinderDetail_Id binder_Id = new CmBinderDetail_Id(billCycleCd);
				// A single binder lookup serves all rows, since the bill cycle is fixed by the
				// input.
				CmBinderDetail binderEntity = binder_Id.getEntity();

				while (AmrDownitr.hasNext()) {
					CmAmrDwnHdr cmMeterAmrDownHeaderEntity = AmrDownitr.next();
					MtrDownloadStatusLookup Status = cmMeterAmrDownHeaderEntity.getMtrDownloadStatus();
					DataElement binderElement = mrErrorList.newDataElement();

					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.DWNLD_ID, cmMeterAmrDownHeaderEntity.getId());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.OUTMSG_ID, cmMeterAmrDownHeaderEntity.getOutboundMessageId());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.DWNLD_STATUS, Status);
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.SDO_ID, binderEntity.getSdoID());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.WIN_END_DT, cmMeterAmrDownHeaderEntity.getWindowEndDate());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.WIN_START_DT, cmMeterAmrDownHeaderEntity.getWindowStartDate());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.BILL_CYC_CD, cmMeterAmrDownHeaderEntity.getBillCycle());
				}
			} else {
				// Meter read table variant of the exact-window query, for binder types other than
				// AMR and CMRI.
				StringBuilder checkIfExistesInHeaderQuery = new StringBuilder();

				checkIfExistesInHeaderQuery.append(" from CmMrDwnHdr mtrDwnHdr");
				checkIfExistesInHeaderQuery.append(" where mtrDwnHdr.billCycle =:billCycle");
				checkIfExistesInHeaderQuery.append(" and mtrDwnHdr.windowStartDate =:startDate and mtrDwnHdr.windowEndDate =:endDate");
				checkIfExistesInHeaderQuery.append(" and mtrDwnHdr.mtrDownloadStatus =:status");

				Query<CmMrDwnHdr> checkIfExistesInHeader = createQuery(checkIfExistesInHeaderQuery.toString());
				checkIfExistesInHeader.bindLookup("status", DWNMTRSTATUS);
				checkIfExistesInHeader.bindStringProperty("billCycle", CmMrDwnHdr.properties.billCycle, billCycleCd.getIdValue().trim());
				checkIfExistesInHeader.bindDate("startDate", winStartDt);
				checkIfExistesInHeader.bindDate("endDate", winEndDt);

				QueryIterator<CmMrDwnHdr> MRDownitr = checkIfExistesInHeader.iterate();
				CmBinderDetail_Id binder_Id = new CmBinderDetail_Id(billCycleCd);
				// As above, the SDO column for every row comes from the one binder detail of the
				// input cycle.
				CmBinderDetail binderEntity = binder_Id.getEntity();

				while (MRDownitr.hasNext()) {
					CmMrDwnHdr cmMeterDownHeaderEntity = MRDownitr.next();
					MtrDownloadStatusLookup Status = cmMeterDownHeaderEntity.getMtrDownloadStatus();
					DataElement binderElement = mrErrorList.newDataElement();

					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.DWNLD_ID, cmMeterDownHeaderEntity.getId());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.OUTMSG_ID, cmMeterDownHeaderEntity.getOutboundMessageId());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.DWNLD_STATUS, Status);
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.SDO_ID, binderEntity.getSdoID());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.WIN_END_DT, cmMeterDownHeaderEntity.getWindowEndDate());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.WIN_START_DT, cmMeterDownHeaderEntity.getWindowStartDate());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.BILL_CYC_CD, cmMeterDownHeaderEntity.getBillCycle());
				}
			}

		} else {
			// Reached when either window date is absent with the switch YES. The list gets no rows
			// from this call.
			logger.error("Invalid Input Win_Start & Win_End Dates Missing");
			addError(MessageRepository.ReInitiateBinderError("Win_Start & Win_End Dates are Mandatory for PreInitiate Binder Active"));
		}

	}

	/**
	 * Same flow as the bill-cycle-only path, but the SDO column of each row is filled with the
	 * input service point id rather than the binder's SDO. The service point is not part of any
	 * query, so it does not narrow the rows. For example, three ERROR headers for the cycle today
	 * give three rows, each carrying the input SDO.
	 */
	private void PopulateResultFromBillCycleCodeAndSDOCode(BillCycle_Id billCycleCd, ServicePoint_Id sdo_Id, PreInitiatedBinderLookup preInitiateBinderSwitch, Date winStartDt, Date winEndDt) {

		if (!preInitiateBinderSwitch.isYES()) {
			String billCycle = billCycleCd.getIdValue();
			CmBinderDetail_Id binderDetail_Id = new CmBinderDetail_Id(new BillCycle_Id(billCycle));
			// The binder detail is still needed here, but only for its type to choose the table.
			// No binder SDO is read in this method.
			String binderType = binderDetail_Id.getEntity().getBinderType().trim();
			if ("AMR".equalsIgnoreCase(binderType) || "CMRI".equalsIgnoreCase(binderType)) {

				DateTime dateTime = DateTime.getSystemDateTime();
				Date sysDate = dateTime.getDate();

				StringBuilder checkIfExistesInHeaderQuery = new StringBuilder();

				checkIfExistesInHeaderQuery.append(" from CmAmrDwnHdr cmAmrDwnHdr");
				checkIfExistesInHeaderQuery.append(" where cmAmrDwnHdr.billCycle = :billCycle");
				// Both bounds are inclusive, so a window that starts or ends on today's date is
				// returned.
				checkIfExistesInHeaderQuery.append(" and cmAmrDwnHdr.windowStartDate <= :sysDate and cmAmrDwnHdr.windowEndDate >= :sysDate");
				checkIfExistesInHeaderQuery.append(" and cmAmrDwnHdr.mtrDownloadStatus =:status");

				Query<CmAmrDwnHdr> checkIfExistesInHeader = createQuery(checkIfExistesInHeaderQuery.toString());
				checkIfExistesInHeader.bindLookup("status", DWNMTRSTATUS);
				checkIfExistesInHeader.bindStringProperty("billCycle", CmAmrDwnHdr.properties.billCycle, billCycleCd.getIdValue().trim());
				checkIfExistesInHeader.bindDate("sysDate", sysDate);

				QueryIterator<CmAmrDwnHdr> AmrDownitr = checkIfExistesInHeader.iterate();

				while (AmrDownitr.hasNext()) {
					CmAmrDwnHdr cmMeterDownHeaderEntity = AmrDownitr.next();
					MtrDownloadStatusLookup Status = cmMeterDownHeaderEntity.getMtrDownloadStatus();
					DataElement binderElement = mrErrorList.newDataElement();

					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.DWNLD_ID, cmMeterDownHeaderEntity.getId());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.OUTMSG_ID, cmMeterDownHeaderEntity.getOutboundMessageId());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.DWNLD_STATUS, Status);
					// The input id object itself is written into the SDO column of every row, not
					// a value read from the header.
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.SDO_ID, (StringId) sdo_Id);
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.WIN_END_DT, cmMeterDownHeaderEntity.getWindowEndDate());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.WIN_START_DT, cmMeterDownHeaderEntity.getWindowStartDate());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.BILL_CYC_CD, cmMeterDownHeaderEntity.getBillCycle());
				}
			} else {

				// Meter read table branch, used for binder types other than AMR and CMRI, with the
				// same inclusive today-based window and ERROR filter.
				DateTime dateTime = DateTime.getSystemDateTime();
				Date sysDate = dateTime.getDate();
				StringBuilder checkIfExistesInHeaderQuery = new StringBuilder();

				checkIfExistesInHeaderQuery.append(" from CmMrDwnHdr mtrDwnHdr");
				checkIfExistesInHeaderQuery.append(" where mtrDwnHdr.billCycle = :billCycle");
				// As in the AMR branch, the bounds are inclusive. A header whose window begins or
				// ends today is listed.
				checkIfExistesInHeaderQuery.append(" and mtrDwnHdr.windowStartDate <= :sysDate and mtrDwnHdr.windowEndDate >= :sysDate");
				checkIfExistesInHeaderQuery.append(" and mtrDwnHdr.mtrDownloadStatus =:status");

				Query<CmMrDwnHdr> checkIfExistesInHeader = createQuery(checkIfExistesInHeaderQuery.toString());
				checkIfExistesInHeader.bindLookup("status", DWNMTRSTATUS);
				checkIfExistesInHeader.bindStringProperty("billCycle", CmMrDwnHdr.properties.billCycle, billCycleCd.getIdValue().trim());
				checkIfExistesInHeader.bindDate("sysDate", sysDate);

				QueryIterator<CmMrDwnHdr> MRDownitr = checkIfExistesInHeader.iterate();

				while (MRDownitr.hasNext()) {
					CmMrDwnHdr cmMeterDownHeaderEntity = MRDownitr.next();
					MtrDownloadStatusLookup Status = cmMeterDownHeaderEntity.getMtrDownloadStatus();
					DataElement binderElement = mrErrorList.newDataElement();

					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.DWNLD_ID, cmMeterDownHeaderEntity.getId());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.OUTMSG_ID, cmMeterDownHeaderEntity.getOutboundMessageId());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.DWNLD_STATUS, Status);
					// As in the AMR branch, each row carries the caller's service point id.
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.SDO_ID, (StringId) sdo_Id);
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.WIN_END_DT, cmMeterDownHeaderEntity.getWindowEndDate());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.WIN_START_DT, cmMeterDownHeaderEntity.getWindowStartDate());
					binderElement.put(CmInitiateErrorBinderBusinessService_Gen.STRUCTURE.list_CMINITIATEBINDERLIST.BILL_CYC_CD, cmMeterDownHeaderEntity.getBillCycle());
				}
			}

		} else {
			// With the switch YES, the service point is dropped. Rows come from
			// PopulateForPreInitiateBinderActive and carry the binder's SDO instead.
			this.PopulateForPreInitiateBinderActive(billCycleCd, winStartDt, winEndDt);
		}

	}
}
