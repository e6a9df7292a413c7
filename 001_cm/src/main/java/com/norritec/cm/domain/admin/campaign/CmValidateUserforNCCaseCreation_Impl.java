/*
 * Validates an order when a campaign order is completed, recording an error through addError for
 * each rule it breaks. invoke reads the campaign, division and customer class ids from the order
 * and passes them to mapCampCisdivCustClass, which checks that the class and campaign type belong
 * to the division. invoke then checks that the active user has a DISCOM characteristic equal to
 * that division. It scans the order fields for total load, an old-case marker and the connection
 * type, and applies load limits that depend on the user's current groups and on prepaid
 * connections. setOrder must be called before invoke, which keeps its results in instance fields.
 */
package com.norritec.cm.domain.admin.campaign;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.UserCharacteristics;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.ccb.domain.admin.campaign.algorithm.orderCompletion.CampaignOrderCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;
import com.norritec.ccb.domain.customerinfo.order.entity.OrderField;
import com.norritec.ccb.domain.customerinfo.order.entity.OrderFields;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This is the implementation of the algorithm component. Make changes to this file as
 * required.
 * 
 * @BusinessComponent
 */
public class CmValidateUserforNCCaseCreation_Impl extends CmValidateUserforNCCaseCreation_Gen
		implements CampaignOrderCompletionAlgorithmSpot {

	/**
	 * Set by setOrder and read by invoke, so it must be non-null before invoke runs.
	 */
	Order order = null;
	String cisDivision = null;
	String discom = null;
	String campType = null;
	String custClass = null;
	/**
	 * TRUE once a DISCOM characteristic of the active user equals the order's division.
	 */
	Bool isValidUser = Bool.FALSE;
	/**
	 * TRUE once the active user has any DISCOM characteristic, whether or not it matches the
	 * division.
	 */
	Bool isUserAssignedDiscom = Bool.FALSE;

	private static final Logger logger = LoggerFactory.getLogger(CmValidateUserforNCCaseCreation_Impl.class);

	@Override
	public void setOrder(Order newOrder) {
		order = newOrder;
	}

	/**
	 * Compared, ignoring case, with the trimmed connection type taken from order field 12.
	 */
	private static final String PREPAID = "PREPAID";
	
	@Override
	public void invoke() {
		logger.info("invoke method called ");
		logger.info("*************************** Latest Changes made on 16/4/21 ******************************* ");

		// Campaign, division and customer class must all be selected, and each missing one is
		// reported with its own message.
		if (order.getCampaign() == null)
			addError(MessageRepository.dataSelectionMissing("Please Select Campaign"));
		if (order.fetchDivision() == null)
			addError(MessageRepository.dataSelectionMissing("Please select Discom"));
		if (order.fetchCustomerClass() == null)
			addError(MessageRepository.dataSelectionMissing("Please select Customer Class"));

		// The ids are trimmed so that padding does not affect the later comparisons, which ignore
		// case; for example, a division id "DVVNL " still matches the code "DVVNL".
		cisDivision = order.fetchDivision().getId().getIdValue().trim();
		campType = order.getCampaign().getId().getIdValue().trim();
		custClass = order.fetchCustomerClass().getId().getIdValue().trim();
		logger.info(" Cis Division ::::: " + cisDivision + " >>>>>>>>> campType :::::::::   " + campType
				+ " >>>>>>>>>>>> custClass ::::::: " + custClass);
		logger.info(" Before mapCampCisdivCustClass() method call >>>>>>>>>> ");
		// Adds errors when the class or the campaign type does not belong to the division. A
		// division outside the four known codes is not checked here.
		mapCampCisdivCustClass(custClass, cisDivision, campType);
		logger.info(" After mapCampCisdivCustClass() method call >>>>>>>>>> ");

		// The characteristics come from the user entity behind the active session user's id.
		UserCharacteristics userChars = ((User) getActiveContextUser().getId().getEntity()).getCharacteristics();

		// The user is valid only if one of its DISCOM characteristics matches the order's division
		for (UserCharacteristic userChar : userChars) {
			if (!userChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("DISCOM")) {
				continue;
			}
			// Only DISCOM characteristics reach this point, and each one marks the user as
			// assigned even if it does not match. Example: with characteristics DISCOM=PVVNL and
			// DISCOM=DVVNL and division DVVNL, the first sets only the assigned flag. The second
			// also sets the valid flag and ends the loop.
			discom = userChar.getCharacteristicValue().trim();
			isUserAssignedDiscom = Bool.TRUE;
			if (discom.trim().equalsIgnoreCase(cisDivision.trim())) {
				isValidUser = Bool.TRUE;
				break;
			}
		}

		logger.info(" is valid User >>>>>>>>>> " + isValidUser);
		// These are two separate errors: the user has no DISCOM characteristic at all, or has
		// DISCOM characteristics but none equals the division.
		if (isUserAssignedDiscom.isFalse()) {
			logger.info(" is User Assigned Discom >>>>>>>>>> " + isUserAssignedDiscom);
			addError(MessageRepository.usernNotAssignedToDiscom(getActiveContextUser().getId().getIdValue()));
		}
		if (isValidUser.isFalse())
			addError(MessageRepository.invalidUser(getActiveContextUser().getId().getIdValue(), cisDivision.trim()));

		logger.info("logger  point - 3");

		// Values gathered from the order fields: total load from sequence 8, connection type from
		// sequence 12, and whether sequence 44 marks an old case.
		String totalLoad = null;
		Bool oldCase = Bool.FALSE;
		OrderFields orderFields = order.getFields();
		// Collects the sequence number of every field, so that the presence of field 12 can be
		// checked after the loop.
		ArrayList<Integer> orderSequenceList = new ArrayList<Integer>();
		String connectionType = null;

		logger.info("getting order fields ");
		for (OrderField orderField : orderFields) {
			int sequenceValue = orderField.fetchIdSequence().intValue();
			orderSequenceList.add(sequenceValue);
			// Total load is kept as trimmed text and is parsed as an integer only where it is
			// compared.
			if (orderField.fetchIdSequence().intValue() == 8)
				totalLoad = orderField.getAdhocCharacteristicValue().trim();

			// Field 44 marks whether the order is an old case
			if (orderField.getId().getSequence().toString().equalsIgnoreCase("44")) {

				String typeOfConnect = null;
				typeOfConnect = orderField.getCharacteristicValue();

				// Any of these five values, ignoring case and surrounding spaces, makes the order
				// an old case, which exempts it from the JE load rule below.
				if (notNull(typeOfConnect) && (typeOfConnect.trim().equalsIgnoreCase("DV_OLD_CASE")
						|| typeOfConnect.trim().equalsIgnoreCase("MV_OLD_CASE")
						|| typeOfConnect.trim().equalsIgnoreCase("PV_OLD_CASE")
						|| typeOfConnect.trim().equalsIgnoreCase("PU_OLD_CASE")
						|| typeOfConnect.trim().equalsIgnoreCase("CM_OLD_TEMP")))
					oldCase = Bool.TRUE;
			}

			// Field 12 holds the type of connection
			if (orderField.getId().getSequence().toString().equalsIgnoreCase("12"))
				connectionType = orderField.getCharacteristicValue();

		}

		logger.info("After getting order fields >>>>>>>>>>>> ");
		// A user in group JE cannot complete an order with a total load above 4 unless it is an
		// old case. For example, load "5" with the user in JE adds an error. Load "4", or any old
		// case, skips the group lookup entirely.
		if (notNull(totalLoad) && oldCase.isFalse() && Integer.parseInt((totalLoad)) > 4) {
			logger.info("Before getUserGroupId >>>>>>>>>>>> ");
			List<UserGroup_Id> userGroups = getUserGroupId(getActiveContextUser().getId());
			logger.info("After getUserGroupId >>>>>>>>>>>> ");
			if (userGroups.contains(new UserGroup_Id("JE")))
				addError(MessageRepository.invalidUserForCompleteOrder());

		}

		// Field 12 must be present on the order, even if its value is empty.
		if (!(orderSequenceList.contains(12)))
			addError(MessageRepository.typeConnectionMandatory());
		// A prepaid connection must have a total load from 0 to 24 inclusive: 24 passes, while 25
		// or -1 adds an error. Connections that are not prepaid skip this check.
		if (notNull(connectionType) && notNull(totalLoad) && connectionType.trim().equalsIgnoreCase(PREPAID)) {
			int totalLoadInt = Integer.parseInt(totalLoad);
			if (totalLoadInt < 0 || totalLoadInt >= 25)
				addError(MessageRepository.totalLoadRangeForPrepaid());
		}

	}

	/**
	 * Checks the division, customer class and campaign type against a fixed list for each
	 * division. invoke passes trimmed ids, and every comparison ignores case.
	 */
	@Override
	public void mapCampCisdivCustClass(String custClass, String cisDivision, String campType) {
		if (!(isNull(cisDivision)) && !(isNull(custClass)) && !(isNull(campType))) {
			// The four division blocks share one shape. The class must be one of five codes with
			// the division's prefix (for example DV-RES for DVVNL). The campaign type must be one
			// of eight, and CM_DEPT_OLD is accepted in every division. Class and campaign type are
			// checked independently.
			if (cisDivision.equalsIgnoreCase("DVVNL")) {
				if (!custClass.equalsIgnoreCase("DV-RES") && !custClass.equalsIgnoreCase("DV-AGR")
						&& !custClass.equalsIgnoreCase("DV-CCOM") && !custClass.equalsIgnoreCase("DV-IND")
						&& !custClass.equalsIgnoreCase("DV-GOV")) {
					addError(MessageRepository.invalidCustomerClass(cisDivision));
				}
				if (!campType.equalsIgnoreCase("NEWCON-DVVNL") && !campType.equalsIgnoreCase("NC-TMP-DVVNL")
						&& !campType.equalsIgnoreCase("NEWCON-POWDV") && !campType.equalsIgnoreCase("NEWCON-DVINT")
						&& !campType.equalsIgnoreCase("NEWCON_SS_DV") && !campType.equalsIgnoreCase("NEWCON-DV10G")
						&& !campType.equalsIgnoreCase("CM_OLDTMPDV") && !campType.equalsIgnoreCase("CM_DEPT_OLD")) {
					addError(MessageRepository.invalidCampaignType(cisDivision));
				}
			}
			if (cisDivision.equalsIgnoreCase("MVVNL")) {
				if (!custClass.equalsIgnoreCase("MV-RES") && !custClass.equalsIgnoreCase("MV-IND")
						&& !custClass.equalsIgnoreCase("MV-GOV") && !custClass.equalsIgnoreCase("MV-CCOM")
						&& !custClass.equalsIgnoreCase("MV-AGR")) {
					addError(MessageRepository.invalidCustomerClass(cisDivision));
				}
				if (!campType.equalsIgnoreCase("NEWCON-MVVNL") && !campType.equalsIgnoreCase("NC-TMP-MVVNL")
						&& !campType.equalsIgnoreCase("NEWCON-POWMV") && !campType.equalsIgnoreCase("NEWCON-MVINT")
						&& !campType.equalsIgnoreCase("NEWCON_SS_MV") && !campType.equalsIgnoreCase("NEWCON-MV10G")
						&& !campType.equalsIgnoreCase("CM_OLDTMPMV") && !campType.equalsIgnoreCase("CM_DEPT_OLD")) {
					addError(MessageRepository.invalidCampaignType(cisDivision));
				}
			}
			if (cisDivision.equalsIgnoreCase("PVVNL")) {
				if (!custClass.equalsIgnoreCase("PV-RES") && !custClass.equalsIgnoreCase("PV-AGR")
						&& !custClass.equalsIgnoreCase("PV-CCOM") && !custClass.equalsIgnoreCase("PV-IND")
						&& !custClass.equalsIgnoreCase("PV-GOV")) {
					addError(MessageRepository.invalidCustomerClass(cisDivision));
				}
				if (!campType.equalsIgnoreCase("NEWCON-PVVNL") && !campType.equalsIgnoreCase("NC-TMP-PVVNL")
						&& !campType.equalsIgnoreCase("NEWCON-POWPV") && !campType.equalsIgnoreCase("NEWCON-PVINT")
						&& !campType.equalsIgnoreCase("NEWCON_SS_PV") && !campType.equalsIgnoreCase("NEWCON-PV10G")
						&& !campType.equalsIgnoreCase("CM_OLDTMPPV") && !campType.equalsIgnoreCase("CM_DEPT_OLD")) {
					addError(MessageRepository.invalidCampaignType(cisDivision));
				}
			}

			if (cisDivision.equalsIgnoreCase("PUVNL")) {
				if (!custClass.equalsIgnoreCase("PU-RES") && !custClass.equalsIgnoreCase("PU-AGR")
						&& !custClass.equalsIgnoreCase("PU-CCOM") && !custClass.equalsIgnoreCase("PU-IND")
						&& !custClass.equalsIgnoreCase("PU-GOV")) {
					addError(MessageRepository.invalidCustomerClass(cisDivision));
				}
				if (!campType.equalsIgnoreCase("NEWCON-PUVNL") && !campType.equalsIgnoreCase("NC-TMP-PUVNL")
						&& !campType.equalsIgnoreCase("NEWCON-POWPU") && !campType.equalsIgnoreCase("NEWCON-PUINT")
						&& !campType.equalsIgnoreCase("NEWCON_SS_PU") && !campType.equalsIgnoreCase("NEWCON-PU10G")
						&& !campType.equalsIgnoreCase("CM_OLDTMPPU") && !campType.equalsIgnoreCase("CM_DEPT_OLD")) {
					addError(MessageRepository.invalidCampaignType(cisDivision));
				}
			}
		} else {
			// Reached when any input is null; each null input is reported as a blank field under
			// its own label.
			if (isNull(cisDivision)) {
				addError(MessageRepository.isBlankField("CIS Division"));
			}
			if (isNull(custClass)) {
				addError(MessageRepository.isBlankField("Customer Class"));
			}
			if (isNull(campType)) {
				addError(MessageRepository.isBlankField("Campaign Type"));
			}

		}

	}

	/**
	 * Returns the ids of every group the user belongs to whose membership expiration date is today
	 * or later by the system date, or an empty list if there are none.
	 */
	private List getUserGroupId(User_Id userId) {
		List<UserGroup_Id> UserGroup_Id = new ArrayList<UserGroup_Id>();
		Query<UserGroupUser> userQuery = createQuery(
				" from UserGroupUser u where u.id.user.id=:userId and u.expirationDate>=:expDate");
		userQuery.bindId("userId", userId);
		// Only the date part of the system time is bound, so a membership that expires today still
		// counts.
		userQuery.bindDate("expDate", getSystemDateTime().getDate());
		List<UserGroupUser> userList = userQuery.list();
		Iterator<UserGroupUser> userIter = userList.iterator();
		while (userIter.hasNext()) {
			UserGroupUser user = userIter.next();
			UserGroup_Id.add(user.fetchIdUserGroup().getId());
		}
		return UserGroup_Id;
	}

}
