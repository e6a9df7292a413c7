/*
 * Decides whether the current user may act on a new-bill-revision fact, returning "T" or "F" in
 * CHAR_FLD1. read pulls the account, total outstanding amount and the verifier and checker reasons
 * from the CM_NEWBILLREVISION business object. It then finds the account's service agreement, sums
 * its contract quantities into kilowatts and reads the PUROFSUP characteristic. Which reasons are
 * filled selects a stage, purpose of supply and load select a rule set, and the outstanding amount
 * picks a band that names one user group. The flag becomes "T" only when the user belongs to that
 * group.
 */
package com.norritec.cm.domain.billRevision.newBillRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.fact.fact.Fact;
import com.norritec.base.domain.fact.fact.Fact_Id;
import com.norritec.base.domain.security.user.UserGroups;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

/**
 * Instance fields carry state between the helpers and read: getOustandingFromFact writes the two
 * reason fields, and read then branches on them.
 */
public class CmFactActionForNewBr extends CmFactActionForNewBr_Gen {

	Logger logger = LoggerFactory.getLogger(CmFactActionForNewBr.class);
	/**
	 * Output element returned by read; only CHAR_FLD1 is placed in it.
	 */
	DataElement root = new DataElement();
	CCBUtils ccbUtils = new CCBUtils();
	/**
	 * Extra SQL condition passed to getSAId so that only service agreements whose status flag is
	 * in this list are considered.
	 */
	private String sqQueryCon = " and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	/**
	 * Both reasons start empty and keep that value unless getOustandingFromFact finds a value in
	 * the fact data.
	 */
	String checkersReason = "";
	String verifierReason = "";
	/**
	 * Result flag, starting at "F"; read only ever changes it to "T", so any path that matches no
	 * group leaves it at "F".
	 */
	String statusFlg = "F";

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		// The fact id arrives in header field CHAR_FLD2; trimming lets padded ids still resolve.
		String factId = this.getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD2).trim();
		logger.info("recviced fact id is >>>>" + factId);
		// The fact's business object id is only logged and plays no part in the decision.
		String factBo = new Fact_Id(factId).getEntity().getBusinessObject().getId().getIdValue().trim();
		logger.info("fact Bo Name is " + factBo);

		String accountId = getAcctFromFact(factId).trim();
		logger.info("Account from Fact is >>>>" + accountId);
		// Besides returning the amount, this call fills verifierReason and checkersReason, so it
		// must run before any of the reason checks below.
		String totalOutstandingAmount = getOustandingFromFact(factId).trim();
		// ICU BigDecimal parses the text; an empty or non-numeric amount throws
		// NumberFormatException here and ends the read.
		BigDecimal bgtotalOutstandingAmount = new BigDecimal(totalOutstandingAmount);
		logger.info("total Outstanding Amount from fact>>>>" + totalOutstandingAmount);
		logger.info("total Outstanding Amount from fact in big decimal>>>>" + bgtotalOutstandingAmount);

		// The account's service agreement, limited by sqQueryCon, is the key for both the sanction
		// load and the purpose-of-supply lookup.
		String utilitySaStr = this.ccbUtils.getSAId(new Account_Id(accountId).getEntity(), sqQueryCon).trim();
		logger.info("utility sa is >>>>" + utilitySaStr);

		// Load in kW, e.g. rows of 10 SANCKVA and 5 SANCBHP give 12.73, which is above the 9 kW
		// limit used below.
		BigDecimal load = getSanctionLoad(utilitySaStr);
		logger.info("sanction load in KW  >>>>" + load);

		// PUROFSUP holds the category compared case-insensitively with LMV1 and LMV2 to choose the
		// rule set.
		String purposeOfSupply = this.ccbUtils
				.getServiceAgreementCharacteristicValue(
						new ServiceAgreement_Id(utilitySaStr).getEntity(),
						new CharacteristicType_Id("PUROFSUP").getEntity()).trim();
		logger.info("category is >>>>" + purposeOfSupply);

		// This first pass over the groups only logs them; each band test below walks the same
		// collection again to look for its required group.
		UserGroups usergrp = this.getActiveContextUser().getGroups();
		for (UserGroupUser ugu : usergrp) {
			String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
			logger.info("User Group Cd is " + ug);
		}

		// Stage is decided first by verifierReason: an empty verifier reason means the first stage
		// even if a checker reason exists, a filled verifier with empty checker is the second
		// stage, and both filled is the third.
		if (StringUtilities.isEmptyOrNull(this.verifierReason)) {
			this.logger.info("verifier for LMV-1 & LMV-2 ( up to 9 KW)");
			// Small LMV1/LMV2 connections (load at most 9 kW): in the first stage every amount
			// band requires the SDO group.
			if ((purposeOfSupply.equalsIgnoreCase("LMV1") || purposeOfSupply.equalsIgnoreCase("LMV2"))
					&& (load.compareTo(new BigDecimal("9")) <= 0)) {
				// Band edges are inclusive on the upper side: exactly 100000 falls here, and
				// exactly 1000000 falls in the next band rather than the one above it.
				if (bgtotalOutstandingAmount.compareTo(new BigDecimal("100000")) <= 0) {
					for (UserGroupUser ugu : usergrp) {
						String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
						logger.info("User Group Cd is " + ug);
						if (ug.equalsIgnoreCase("SDO")) {
							this.statusFlg = "T";
							break;
						}
					}
				}
				// compareTo == 1 means strictly greater, because ICU BigDecimal.compareTo returns
				// only -1, 0 or 1.
				if ((bgtotalOutstandingAmount.compareTo(new BigDecimal("100000")) == 1)
						&& (bgtotalOutstandingAmount.compareTo(new BigDecimal("1000000")) <= 0)) {
					for (UserGroupUser ugu : usergrp) {
						String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
						logger.info("User Group Cd is " + ug);
						if (ug.equalsIgnoreCase("SDO")) {
							this.statusFlg = "T";
							break;
						}
					}
				}
				
				if ((bgtotalOutstandingAmount.compareTo(new BigDecimal("1000000")) == 1)
						&& (bgtotalOutstandingAmount.compareTo(new BigDecimal("10000000")) <= 0)) {
					for (UserGroupUser ugu : usergrp) {
						String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
						logger.info("User Group Cd is " + ug);
						if (ug.equalsIgnoreCase("SDO")) {
							this.statusFlg = "T";
							break;
						}
					}
				}
				
				if (bgtotalOutstandingAmount.compareTo(new BigDecimal("10000000")) == 1) {
					for (UserGroupUser ugu : usergrp) {
						String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
						logger.info("User Group Cd is " + ug);
						if (ug.equalsIgnoreCase("SDO")) {
							this.statusFlg = "T";
							break;
						}
					}
				}
			}

		} else if ((StringUtilities.isEmptyOrNull(this.checkersReason)) && (!StringUtilities.isEmptyOrNull(this.verifierReason))) {
			// Second stage for LMV1/LMV2 up to 9 kW: SDO up to 100000, ACCTNT up to 1000000,
			// ACCNT-CIR up to 10000000, ACCNT-ZNE above that. Example: LMV2, 7.5 kW, outstanding
			// 250000 requires ACCTNT.
			if ((purposeOfSupply.equalsIgnoreCase("LMV1") || purposeOfSupply.equalsIgnoreCase("LMV2"))
					&& (load.compareTo(new BigDecimal("9")) <= 0)) {
				if (bgtotalOutstandingAmount.compareTo(new BigDecimal("100000")) <= 0) {
					for (UserGroupUser ugu : usergrp) {
						String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
						logger.info("User Group Cd is " + ug);
						if (ug.equalsIgnoreCase("SDO")) {
							this.statusFlg = "T";
							break;
						}
					}
				}
				if ((bgtotalOutstandingAmount.compareTo(new BigDecimal("100000")) == 1)
						&& (bgtotalOutstandingAmount.compareTo(new BigDecimal("1000000")) <= 0)) {
					for (UserGroupUser ugu : usergrp) {
						String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
						logger.info("User Group Cd is " + ug);
						if (ug.equalsIgnoreCase("ACCTNT")) {
							this.statusFlg = "T";
							break;
						}
					}
				}
				if ((bgtotalOutstandingAmount.compareTo(new BigDecimal("1000000")) == 1)
						&& (bgtotalOutstandingAmount.compareTo(new BigDecimal("10000000")) <= 0)) {
					for (UserGroupUser ugu : usergrp) {
						String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
						logger.info("User Group Cd is " + ug);
						if (ug.equalsIgnoreCase("ACCNT-CIR")) {
							this.statusFlg = "T";
							break;
						}
					}
				}
				if (bgtotalOutstandingAmount.compareTo(new BigDecimal("10000000")) == 1) {
					for (UserGroupUser ugu : usergrp) {
						String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
						logger.info("User Group Cd is " + ug);
						if (ug.equalsIgnoreCase("ACCNT-ZNE")) {
							this.statusFlg = "T";
							break;
						}
					}
				}
			}

		} else if ((!StringUtilities.isEmptyOrNull(this.verifierReason)) && (!StringUtilities.isEmptyOrNull(this.checkersReason))) {

			// Third stage for LMV1/LMV2 up to 9 kW: SDO up to 100000, EE up to 1000000, SE up to
			// 10000000, CE above.
			if ((purposeOfSupply.equalsIgnoreCase("LMV1") || purposeOfSupply.equalsIgnoreCase("LMV2"))
					&& (load.compareTo(new BigDecimal("9")) <= 0)) {
				if (bgtotalOutstandingAmount.compareTo(new BigDecimal("100000")) <= 0) {
					for (UserGroupUser ugu : usergrp) {
						String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
						logger.info("User Group Cd is " + ug);
						if (ug.equalsIgnoreCase("SDO")) {
							this.statusFlg = "T";
							break;
						}
					}
				}
				if ((bgtotalOutstandingAmount.compareTo(new BigDecimal("100000")) == 1) && (bgtotalOutstandingAmount.compareTo(new BigDecimal("1000000")) <= 0)) {
					for (UserGroupUser ugu : usergrp) {
						String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
						logger.info("User Group Cd is " + ug);
						if (ug.equalsIgnoreCase("EE")) {
							this.statusFlg = "T";
							break;
						}
					}
				}
				if ((bgtotalOutstandingAmount.compareTo(new BigDecimal("1000000")) == 1)
						&& (bgtotalOutstandingAmount.compareTo(new BigDecimal("10000000")) <= 0)) {

					for (UserGroupUser ugu : usergrp) {
						String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
						logger.info("User Group Cd is " + ug);
						if (ug.equalsIgnoreCase("SE")) {
							this.statusFlg = "T";
							break;
						}
					}
				}
				if (bgtotalOutstandingAmount.compareTo(new BigDecimal("10000000")) == 1) {
					for (UserGroupUser ugu : usergrp) {
						String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
						logger.info("User Group Cd is " + ug);
						if (ug.equalsIgnoreCase("CE")) {
							this.statusFlg = "T";
							break;
						}
					}
				}
			}
		}

		// These blocks are separate ifs rather than else branches, but they need load above 9 kW
		// while the chain above needs at most 9 kW, so only one rule set ever applies. In the
		// first stage every band here requires EE.
		if ((StringUtilities.isEmptyOrNull(this.verifierReason)) && (purposeOfSupply.equalsIgnoreCase("LMV1") || purposeOfSupply.equalsIgnoreCase("LMV2"))
				&& (load.compareTo(new BigDecimal("9")) > 0)) {
			if (bgtotalOutstandingAmount.compareTo(new BigDecimal("1000000")) <= 0) {
				for (UserGroupUser ugu : usergrp) {
					String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
					logger.info("User Group Cd is " + ug);
					if (ug.equalsIgnoreCase("EE")) {
						this.statusFlg = "T";
						break;
					}
				}
			}
			if ((bgtotalOutstandingAmount.compareTo(new BigDecimal("1000000")) == 1)
					&& (bgtotalOutstandingAmount.compareTo(new BigDecimal("10000000")) <= 0)) {
				for (UserGroupUser ugu : usergrp) {
					String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
					logger.info("User Group Cd is " + ug);
					if (ug.equalsIgnoreCase("EE")) {
						this.statusFlg = "T";
						break;
					}
				}
			}

			if (bgtotalOutstandingAmount.compareTo(new BigDecimal("10000000")) == 1) {
				for (UserGroupUser ugu : usergrp) {
					String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
					logger.info("User Group Cd is " + ug);
					if (ug.equalsIgnoreCase("EE")) {
						this.statusFlg = "T";
						break;
					}
				}
			}
		}
		// Second stage for LMV1/LMV2 above 9 kW: EE up to 1000000, ACCNT-CIR up to 10000000,
		// ACCNT-ZNE above.
		if ((StringUtilities.isEmptyOrNull(this.checkersReason)) && (!StringUtilities.isEmptyOrNull(this.verifierReason))
				&& (purposeOfSupply.equalsIgnoreCase("LMV1") || purposeOfSupply.equalsIgnoreCase("LMV2")) && (load.compareTo(new BigDecimal("9")) > 0)) {
			if (bgtotalOutstandingAmount.compareTo(new BigDecimal("1000000")) <= 0) {
				for (UserGroupUser ugu : usergrp) {
					String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
					logger.info("User Group Cd is " + ug);
					if (ug.equalsIgnoreCase("EE")) {
						this.statusFlg = "T";
						break;
					}
				}
			}
			if ((bgtotalOutstandingAmount.compareTo(new BigDecimal("1000000")) == 1)
					&& (bgtotalOutstandingAmount.compareTo(new BigDecimal("10000000")) <= 0)) {
				for (UserGroupUser ugu : usergrp) {
					String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
					logger.info("User Group Cd is " + ug);
					if (ug.equalsIgnoreCase("ACCNT-CIR")) {
						this.statusFlg = "T";
						break;
					}
				}
			}

			if (bgtotalOutstandingAmount.compareTo(new BigDecimal("10000000")) == 1) {
				for (UserGroupUser ugu : usergrp) {
					String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
					logger.info("User Group Cd is " + ug);
					if (ug.equalsIgnoreCase("ACCNT-ZNE")) {
						this.statusFlg = "T";
						break;
					}
				}
			}
		}
		// Third stage for LMV1/LMV2 above 9 kW: EE up to 1000000, SE up to 10000000, CE above.
		if (!StringUtilities.isEmptyOrNull(this.verifierReason) && !StringUtilities.isEmptyOrNull(this.checkersReason)
				&& (purposeOfSupply.equalsIgnoreCase("LMV1") || purposeOfSupply.equalsIgnoreCase("LMV2")) && (load.compareTo(new BigDecimal("9")) > 0)) {
			if (bgtotalOutstandingAmount.compareTo(new BigDecimal("1000000")) <= 0) {
				for (UserGroupUser ugu : usergrp) {
					String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
					logger.info("User Group Cd is " + ug);
					if (ug.equalsIgnoreCase("EE")) {
						this.statusFlg = "T";
						break;
					}
				}
			}
			if ((bgtotalOutstandingAmount.compareTo(new BigDecimal("1000000")) == 1)
					&& (bgtotalOutstandingAmount.compareTo(new BigDecimal("10000000")) <= 0)) {
				for (UserGroupUser ugu : usergrp) {
					String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
					logger.info("User Group Cd is " + ug);
					if (ug.equalsIgnoreCase("SE")) {
						this.statusFlg = "T";
						break;
					}
				}
			}

			if (bgtotalOutstandingAmount.compareTo(new BigDecimal("10000000")) == 1) {
				for (UserGroupUser ugu : usergrp) {
					String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
					logger.info("User Group Cd is " + ug);
					if (ug.equalsIgnoreCase("CE")) {
						this.statusFlg = "T";
						break;
					}
				}
			}
		}

		// Categories other than LMV-1 / LMV-2, regardless of load
		if (!purposeOfSupply.equalsIgnoreCase("LMV1") && !purposeOfSupply.equalsIgnoreCase("LMV2")) {
			// For other categories the load is ignored, but the stage-and-band table matches the
			// LMV1/LMV2 table above 9 kW: first stage EE throughout.
			if (StringUtilities.isEmptyOrNull(this.verifierReason)) {
				if (bgtotalOutstandingAmount.compareTo(new BigDecimal("1000000")) <= 0) {
					for (UserGroupUser ugu : usergrp) {
						String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
						logger.info("User Group Cd is " + ug);
						if (ug.equalsIgnoreCase("EE")) {
							this.statusFlg = "T";
							break;
						}
					}
				}
				if ((bgtotalOutstandingAmount.compareTo(new BigDecimal("1000000")) == 1)
						&& (bgtotalOutstandingAmount.compareTo(new BigDecimal("10000000")) <= 0)) {
					for (UserGroupUser ugu : usergrp) {
						String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
						logger.info("User Group Cd is " + ug);
						if (ug.equalsIgnoreCase("EE")) {
							this.statusFlg = "T";
							break;
						}
					}
				}
				if (bgtotalOutstandingAmount.compareTo(new BigDecimal("10000000")) == 1) {
					for (UserGroupUser ugu : usergrp) {
						String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
						logger.info("User Group Cd is " + ug);
						if (ug.equalsIgnoreCase("EE")) {
							this.statusFlg = "T";
							break;
						}
					}
				}
			}
			// A checker reason without a verifier reason matches neither this test nor the next
			// one; that case was already handled by the first-stage block above.
			if ((StringUtilities.isEmptyOrNull(this.checkersReason)) && (!StringUtilities.isEmptyOrNull(this.verifierReason))) {
				if (bgtotalOutstandingAmount.compareTo(new BigDecimal("1000000")) <= 0) {
					for (UserGroupUser ugu : usergrp) {
						String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
						logger.info("User Group Cd is " + ug);
						if (ug.equalsIgnoreCase("EE")) {
							this.statusFlg = "T";
							break;
						}
					}
				}
				if ((bgtotalOutstandingAmount.compareTo(new BigDecimal("1000000")) == 1)
						&& (bgtotalOutstandingAmount.compareTo(new BigDecimal("10000000")) <= 0)) {
					for (UserGroupUser ugu : usergrp) {
						String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
						logger.info("User Group Cd is " + ug);
						if (ug.equalsIgnoreCase("ACCNT-CIR")) {
							this.statusFlg = "T";
							break;
						}
					}
				}
				if (bgtotalOutstandingAmount.compareTo(new BigDecimal("10000000")) == 1) {
					for (UserGroupUser ugu : usergrp) {
						String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
						logger.info("User Group Cd is " + ug);
						if (ug.equalsIgnoreCase("ACCNT-ZNE")) {
							this.statusFlg = "T";
							break;
						}
					}
				}
			}
			// Third stage for other categories: EE up to 1000000, SE up to 10000000, CE above.
			if ((!StringUtilities.isEmptyOrNull(this.verifierReason)) && (!StringUtilities.isEmptyOrNull(this.checkersReason))) {
				if (bgtotalOutstandingAmount.compareTo(new BigDecimal("1000000")) <= 0) {
					for (UserGroupUser ugu : usergrp) {
						String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
						logger.info("User Group Cd is " + ug);
						if (ug.equalsIgnoreCase("EE")) {
							this.statusFlg = "T";
							break;
						}
					}
				}
				if ((bgtotalOutstandingAmount.compareTo(new BigDecimal("1000000")) == 1)
						&& (bgtotalOutstandingAmount.compareTo(new BigDecimal("10000000")) <= 0)) {
					for (UserGroupUser ugu : usergrp) {
						String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
						logger.info("User Group Cd is " + ug);
						if (ug.equalsIgnoreCase("SE")) {
							this.statusFlg = "T";
							break;
						}
					}
				}
				if (bgtotalOutstandingAmount.compareTo(new BigDecimal("10000000")) == 1) {
					for (UserGroupUser ugu : usergrp) {
						String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
						logger.info("User Group Cd is " + ug);
						if (ug.equalsIgnoreCase("CE")) {
							this.statusFlg = "T";
							break;
						}
					}
				}
			}
		}

		this.logger.info("final status flag " + this.statusFlg);
		// The caller reads the decision from CHAR_FLD1 as "T" when the user holds the group
		// required for this stage and band, otherwise "F".
		this.root.put(STRUCTURE.CHAR_FLD1, this.statusFlg.trim()); // -- Determine Approver
		return this.root;
	}

	/**
	 * Reads the CM_NEWBILLREVISION business object keyed by fact id and returns acctId from its
	 * factDataArea group.
	 */
	private String getAcctFromFact(String factId) {
		BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_NEWBILLREVISION");

		boInstance.getFieldAndMD("factId").setXMLValue(factId);
		boInstance = BusinessObjectDispatcher.read(boInstance);

		COTSInstanceNode factDataGrp = boInstance.getGroup("factDataArea");
		String account = factDataGrp.getFieldAndMD("acctId").getXMLValue().trim();
		this.logger.info("fact account is " + account);

		return account;
	}

	/**
	 * Reads the same business object again and returns totalOutStanding as text. It also copies
	 * verifierReason and checkersReason into the instance fields, which is why read depends on
	 * calling it before branching.
	 */
	private String getOustandingFromFact(String factId) {
		BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_NEWBILLREVISION");

		boInstance.getFieldAndMD("factId").setXMLValue(factId);
		boInstance = BusinessObjectDispatcher.read(boInstance);

		COTSInstanceNode factDataGrp = boInstance.getGroup("factDataArea");
		String outsantsingAmt = factDataGrp.getFieldAndMD("totalOutStanding").getXMLValue().trim();
		this.logger.info("fact account is " + outsantsingAmt);

		// A reason is copied only when isNull reports a value; otherwise the field keeps its
		// earlier contents, which is empty at construction.
		if (!isNull(factDataGrp.getFieldAndMD("verifierReason").getXMLValue())) {
			this.verifierReason = factDataGrp.getFieldAndMD("verifierReason").getXMLValue().trim();
		}
		if (!isNull(factDataGrp.getFieldAndMD("checkersReason").getXMLValue())) {
			this.checkersReason = factDataGrp.getFieldAndMD("checkersReason").getXMLValue().trim();
		}
		this.logger.info("verfier remarks" + this.verifierReason);
		this.logger.info("checker remarks>>>" + this.checkersReason);

		return outsantsingAmt;
	}

	/**
	 * Sums every CI_SA_CONT_QTY row for the agreement after converting it to kW, returning zero
	 * when there are no rows or none count.
	 */
	private BigDecimal getSanctionLoad(String serviceAgreeId) {

		BigDecimal load = BigDecimal.ZERO;

		PreparedStatement preparedStatement = null;
		String sanctionLoadQuery = " SELECT CONT_QTY_TYPE_CD , CONT_QTY  FROM  CI_SA_CONT_QTY WHERE SA_ID =:saId  ";

		preparedStatement = createPreparedStatement(sanctionLoadQuery.toString());

		preparedStatement.bindString("saId", serviceAgreeId, "SA_ID");

		List<SQLResultRow> contQtyList = preparedStatement.list();

		Iterator<SQLResultRow> iterator = contQtyList.iterator();

		SQLResultRow sqlResult = null;
		BigDecimal contQty = null;
		String constQtyType = null;

		// Each row adds its converted quantity only when the converted value is positive. Rows
		// with a type code other than the three known ones convert to zero and are skipped.
		while (iterator.hasNext()) {

			sqlResult = iterator.next();
			contQty = sqlResult.getBigDecimal("CONT_QTY");
			constQtyType = sqlResult.getString("CONT_QTY_TYPE_CD").trim();

			if (notNull(constQtyType)) {
				contQty = convertBHPandKVAToKW(constQtyType, contQty);

				if (notNull(contQty) && (contQty.compareTo(BigDecimal.ZERO) > 0)) {
					// Rounding mode 4 is ICU ROUND_HALF_UP, applied to the running total after
					// each add: 9.00 plus 3.7285 gives 12.7285, which is stored as 12.73.
					load = load.add(contQty).setScale(2, 4);
				}
			}
		}

		this.logger.info("Sanction Load is >>>>>  " + load);
		return load;
	}

	/**
	 * Converts a contract quantity to kW by its type code: SANCKVA times 0.9, SANCBHP times
	 * 0.7457, SANCKW unchanged, and zero for any other code. For example, 10 kVA gives 9.0 and 5
	 * BHP gives 3.7285.
	 */
	private BigDecimal convertBHPandKVAToKW(String uom, BigDecimal amount) {
		BigDecimal amontPerKW = BigDecimal.ZERO;
		if (uom.equalsIgnoreCase("SANCKVA")) {
			amontPerKW = amount.multiply(new BigDecimal("0.9"));
		} else if (uom.equalsIgnoreCase("SANCBHP")) {
			amontPerKW = amount.multiply(new BigDecimal("0.7457"));
		} else if (uom.equalsIgnoreCase("SANCKW")) {
			amontPerKW = amount;
		}
		return amontPerKW;
	}
}
