/*
 * Moves customer, premise, service point and user data from an old SDO office code to a new one,
 * driven by rows of the CM_SDOCHG_STG staging table and two optional comma-separated input files.
 * getJobWork first, depending on parameters, updates user characteristics and data access roles
 * from one file and open To Do case characteristics from another, then builds the job work from
 * every staging row whose action flag is N. Each Worker thread takes one staging row per unit,
 * validates the account, book number, GROUPID characteristic, old SDO and new town, and then
 * rewrites the account, premise characteristics, service point geographic locations, meter read
 * routes and operational areas in a fixed order. Each failing step writes a short code into
 * ACT_ST_FLG through setActStFlag, and a fully processed row is set to Y with the process date.
 */
package com.norritec.cm.domain.ccc.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id;
import com.norritec.base.domain.common.geographicType.GeographicType_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole_Id;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser_DTO;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser_Id;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.UserCharacteristic_DTO;
import com.norritec.base.domain.security.user.UserCharacteristic_Id;
import com.norritec.base.domain.security.user.UserCharacteristics;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadRouteCharacteristic;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristics;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.security.user.entity.User;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.sdochangestg.Sdochangestg;
import com.norritec.cm.domain.sdochangestg.Sdochangestg_DTO;
import com.norritec.cm.domain.sdochangestg.Sdochangestg_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CMUpdateSDOCode extends CMUpdateSDOCode_Gen {

	FileWriter fstream;
	BufferedWriter bufferedWriter;

	/**
	 * Per-unit worker. The fields below hold the state of the staging row being processed and are
	 * shared by executeWorkUnitDetailedResult and the helper methods. They are reset at the start
	 * of each unit, so the helpers may only be called after that method has set them.
	 */
	public static class Worker extends CMUpdateSDOCodeWorker_Gen {

		/**
		 * Account of the current staging row; setActStFlag uses its trimmed value as the ACCT_ID
		 * key of its UPDATE, so it must be assigned before any flag is written.
		 */
		private Account_Id accountId;
		/**
		 * Staging request id of the current row, the second key of the flag UPDATE alongside the
		 * account id.
		 */
		private String stgReqId = "";
		/**
		 * Set by the two geographic location helpers when they fail. It is checked just before the
		 * row would be marked Y, so a failed location keeps its E1 or E2 code instead.
		 */
		private boolean geoLocationFailed = false;

		/**
		 * Commits after every work unit, so each staging row's changes stand or fall on their own
		 * rather than being batched with other rows.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Writes the given status code to the staging row matched by the current accountId and
		 * stgReqId, using a plain JDBC UPDATE on the framework session's connection. SQLExceptions
		 * are printed and swallowed, so callers always continue after a flag write, whether or not
		 * it succeeded.
		 */
		public void setActStFlag(String errorFlag) {

			Connection con = null;
			PreparedStatement statement = null;
			String stgReqId = this.stgReqId;
			String errorFlg = errorFlag;
			FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
			logger.info("*** session " + session);
			con = session.getConnection();
			logger.info("*** conn " + con);
			boolean previousAutoCommit = true;
			try {
				// Remembers the connection's current mode so the finally block can hand the
				// connection back to the framework in the state it was found.
				previousAutoCommit = con.getAutoCommit();
				// In auto-commit mode the flag UPDATE is committed as soon as it runs. Under JDBC,
				// switching to auto-commit while a transaction is open also commits any work
				// already sent on this connection.
				con.setAutoCommit(true);
				String query = "UPDATE CM_SDOCHG_STG SET ACT_ST_FLG=? WHERE ACCT_ID=? AND STG_REQ_ID=? ";
				statement = con.prepareStatement(query);
				statement.setString(1, errorFlg);
				// The account id is trimmed here so it matches the stored ACCT_ID value. stgReqId
				// is bound exactly as read from the staging entity.
				statement.setString(2, accountId.getIdValue().trim());
				statement.setString(3, stgReqId);
				statement.executeUpdate();

			} catch (SQLException e1) {
				e1.printStackTrace();
			} finally {
				try {
					// Restores the saved mode even when the UPDATE failed, so later framework work
					// on the same connection keeps its own transaction behaviour.
					con.setAutoCommit(previousAutoCommit);
				} catch (SQLException e2) {
					e2.printStackTrace();
				}
			}

		}

		/**
		 * Changes only the geographic value of an existing service point geographic location and
		 * writes its DTO back. Any exception is caught; the finally block then sets
		 * geoLocationFailed and writes E1. The calling loop therefore goes on to the remaining
		 * locations and service points instead of stopping the unit.
		 */
		public void toUpdateGeoLocation(String spgeoVal,
				ServicePointGeographicLocation_Id servicePointGeographicLocation_Id) {

			boolean isExceptionInUpdateGeoLocation = false;
			try {
				ServicePointGeographicLocation_DTO servicePointGeographicLocation_DTO = servicePointGeographicLocation_Id
						.getEntity().getDTO();
				servicePointGeographicLocation_DTO
						.setGeographicValue(spgeoVal);
				servicePointGeographicLocation_Id.getEntity().setDTO(
						servicePointGeographicLocation_DTO);

			} catch (Exception e) {
				isExceptionInUpdateGeoLocation = true;
				e.printStackTrace();
			} finally {
				if (isExceptionInUpdateGeoLocation == true) {
					geoLocationFailed = true;
					String exceptionFlag1 = "E1";
					setActStFlag(exceptionFlag1);
					return;
				}
			}
		}

		/**
		 * Creates a new geographic location with the given composite id and value, for service
		 * points that do not yet have one of that type. On any exception it sets geoLocationFailed
		 * and writes E2; like the update helper, it never aborts the unit.
		 */
		public void toInsertGeoLocation(String spgeoVal,
				ServicePointGeographicLocation_Id spgId) {

			boolean isExceptionOnInsertGeoLocation = false;
			try {
				ServicePointGeographicLocation_DTO seGeographicLocation_DTO = new ServicePointGeographicLocation_DTO();
				seGeographicLocation_DTO.setId(spgId);
				seGeographicLocation_DTO.setGeographicValue(spgeoVal);
				seGeographicLocation_DTO.setVersion(1001L);
				seGeographicLocation_DTO.newEntity();

			} catch (Exception e) {
				isExceptionOnInsertGeoLocation = true;
				e.printStackTrace();
			} finally {
				if (isExceptionOnInsertGeoLocation == true) {
					geoLocationFailed = true;
					String exceptionFlag2 = "E2";
					setActStFlag(exceptionFlag2);
					return;
				}
			}
		}

		/**
		 * Processes one staging row. Validation checks come first, each writing a one-letter flag
		 * (A, B, G, S, T) and adding an error. The update steps follow in this order: access
		 * group, GROUPID, book number, SDO, town, geographic locations, meter read routes,
		 * operational areas. Each update wraps setDTO or newEntity, writes its own E code on an
		 * exception and returns the parent's result at once, so later steps are skipped. The row
		 * is marked Y only if every step passed.
		 */
		@Override
		public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			Sdochangestg_Id sdochangestg_Id = (Sdochangestg_Id) unit
					.getPrimaryId();
			// The accountId field is set before anything else, because every setActStFlag call
			// below keys its UPDATE on it.
			accountId = new Account_Id(sdochangestg_Id.getEntity().getAccountId());
			String sdoNewId = (sdochangestg_Id
					.getEntity()).getDTO().getSdonew();
			String newAccessGroupId = sdoNewId;
			stgReqId = sdochangestg_Id.getEntity()
					.getDTO().getId().getIdValue().toString();
			// The Worker instance serves many units, so a geographic failure left over from the
			// previous row would otherwise keep this row from being marked Y.
			geoLocationFailed = false;

			// An account id with no entity writes flag A and adds the invalid-account error.
			if (isNull(accountId.getEntity())) {
				String accountIdInvalidFlag = "A";
				setActStFlag(accountIdInvalidFlag);
				addError(MessageRepository.invalidAccountEntry());

			}
			Account acc = accountId.getEntity();
			Account_DTO accountDto = acc.getDTO();

			String newBookNo = (sdochangestg_Id
					.getEntity()).getBookno();
			String newTownCode = ((Sdochangestg) sdochangestg_Id
					.getEntity()).getTownnew(); //town cd

			// The staging book number is also used as the access group id. It must exist as an
			// access group (flag B otherwise) and is later set on the account.
			AccessGroup_Id finalAccessGroup_Id = new AccessGroup_Id(newBookNo);

			if (isNull(finalAccessGroup_Id.getEntity())) {
				String newBookNoInvalidFlag = "B";
				setActStFlag(newBookNoInvalidFlag);
				addError(MessageRepository.invalidBookNo());
			}

			boolean isGroupIdExistOnAccountChar = false;
			AccountCharacteristics accountCharacteristics = acc
					.getCharacteristics();
			// Scans all account characteristics, comparing each type id case-insensitively after
			// trimming. Only the presence of a GROUPID entry is recorded, not its value; if there
			// is none, flag G is written.
			Iterator iterator = accountCharacteristics.iterator();
			while (iterator.hasNext()) {
				AccountCharacteristic accountChar = (AccountCharacteristic) iterator
						.next();
				if (accountChar.fetchIdCharacteristicType().getId()
						.getIdValue().trim().equalsIgnoreCase("GROUPID")) {
					isGroupIdExistOnAccountChar = true;
				}
			}
			if (isGroupIdExistOnAccountChar == false) {

				String groupIdMissingFlag = "G";
				setActStFlag(groupIdMissingFlag);
				addError(MessageRepository.groupIdCharNotFoundOnAccountChar());
			}

			// The premise used from here on is the account's mailing premise. pmid is rebuilt from
			// the same id value, so it refers to that same premise.
			Premise_Id premiseId = accountId.getEntity()
					.getMailingPremiseId();
			String premiseid = premiseId.getIdValue();
			Premise_Id pmid = new Premise_Id(premiseid);
			Premise premise = pmid.getEntity();

			// The SDO characteristic type comes from the sdoOffice batch parameter. If the premise
			// has no effective characteristic of that type, both the old-SDO check below and the
			// later SDO update are skipped.
			CharacteristicType sdOfice = new CharacteristicType_Id(
					getParameters().getSdoOffice().trim()).getEntity();
			PremiseCharacteristic premiseChar = premise
					.getEffectiveCharacteristic(sdOfice);
			if (notNull(premiseChar)) {
				PremiseCharacteristic_DTO premiseCharDTO = premiseChar.getDTO();
				String oldSdoCode = ((Sdochangestg) sdochangestg_Id
						.getEntity()).getSdoold().trim(); //sdo ofice
				// The premise's trimmed foreign-key value must equal the trimmed old SDO code from
				// the staging row exactly, case included. On a mismatch, flag S is written.
				if (!premiseCharDTO.getCharacteristicValueForeignKey1().trim()
						.equals(oldSdoCode)) {
					String invalidSdoErrorFlag = "S";
					setActStFlag(invalidSdoErrorFlag);
					addError(MessageRepository.invalidSDOValue());
				}
			}

			CharacteristicType premiseTown = (CharacteristicType) new CharacteristicType_Id(
					"TOWN").getEntity(); //townchar

			// The new town code must be a defined value of the TOWN characteristic type; both
			// conditions test the same lookup. If it is not, flag T is written, and the town
			// update further down is skipped by the same test.
			if (isNull(new CharacteristicValue_Id(premiseTown.getId(),
					newTownCode).getEntity())
					|| new CharacteristicValue_Id(premiseTown.getId(),
							newTownCode).getEntity() == null) {

				String invalidNewTownCodeErrorFlag = "T";
				setActStFlag(invalidNewTownCodeErrorFlag);
				addError(MessageRepository.invalidNewTown());
			}

			/***********
			 * set access group code on account
			 *******************************************/

			boolean isExceptionOnSetAccessGrpCd = false;
			try {

				// First update step: the account gets the book-number access group. Any exception
				// writes E3 and ends the unit.
				accountDto.setAccessGroupId(finalAccessGroup_Id);
				acc.setDTO(accountDto);

			} catch (Exception e) {
				isExceptionOnSetAccessGrpCd = true;
				e.printStackTrace();
			} finally {
				if (isExceptionOnSetAccessGrpCd == true) {
					String exceptioOnSetAccessGropupCodeOnAccountFlag = "E3";
					setActStFlag(exceptioOnSetAccessGropupCodeOnAccountFlag);
					return super.executeWorkUnitDetailedResult(unit);
				}
			}

			/************
			 * set new group id on account char
			 *****************************************/

			Account account = accountId.getEntity();
			CharacteristicType grpID = new CharacteristicType_Id(
					"GROUPID").getEntity();
			AccountCharacteristic_DTO acCharacteristic_DTO = account
					.getEffectiveCharacteristic(grpID).getDTO();

			// The GROUPID value is rewritten only when its ad hoc value is neither blank nor
			// empty. Otherwise a warning is added and the account's group id is left unchanged.
			if (!isNullOrBlank(acCharacteristic_DTO
					.getAdhocCharacteristicValue())
					&& !isNullOrEmpty(acCharacteristic_DTO
							.getAdhocCharacteristicValue())) {

				String oldGrpID = acCharacteristic_DTO
						.getAdhocCharacteristicValue().trim();
				// Keeps everything after the first six characters of the trimmed old value. For
				// example, "ABCDEF1234" gives "1234". A value shorter than six characters throws
				// StringIndexOutOfBoundsException here.
				String oldGrpCode = oldGrpID.substring(6, oldGrpID.length());  // drop the first 6 chars of the old group id
				String newDIv = sdochangestg_Id.getEntity()
						.getDivnew().trim();
				// Drops the first three characters of the new division, then prefixes the result
				// to the old group code. For example, "DIV0042" with "1234" gives "00421234".
				String newConGrpID = newDIv.substring(3, newDIv.length());
				String newGrpID = newConGrpID.concat(oldGrpCode);  // new division prefix + old group code
				acCharacteristic_DTO.setAdhocCharacteristicValue(newGrpID);

				boolean isExceptionOnSetGroupID_Cd = false;
				try {
					// Writes the rebuilt group id back through the effective characteristic. Any
					// exception writes E9 and ends the unit.
					account.getEffectiveCharacteristic(grpID).setDTO(
							acCharacteristic_DTO);
				} catch (Exception e) {
					isExceptionOnSetGroupID_Cd = true;
					e.printStackTrace();
				} finally {
					if (isExceptionOnSetGroupID_Cd == true) {
						String exceptionOnSetGroupID_CdFlag = "E9";
						setActStFlag(exceptionOnSetGroupID_CdFlag);
						return super.executeWorkUnitDetailedResult(unit);
					}
				}
			} else {

				addWarning(MessageRepository.invalidGrpID());
			}

			/******************* set bookno on acc char ***********************/

			CharacteristicType bookNo = new CharacteristicType_Id(
					getParameters().getBookNo().trim()).getEntity();

			// The book-number characteristic type comes from the bookNo parameter. Its ad hoc
			// value on the account is replaced outright by the staging book number, and any
			// exception on the write writes E4.
			AccountCharacteristic_DTO accountCharDTO = account
					.getEffectiveCharacteristic(bookNo).getDTO();
			
			String oldadhocValue = accountCharDTO.getAdhocCharacteristicValue();
			
			StringBuilder test=new StringBuilder(oldadhocValue);
			accountCharDTO.setAdhocCharacteristicValue(newBookNo);

			
			
			boolean isExceptionOnSetBookNo = false;
			try {
				account.getEffectiveCharacteristic(bookNo).setDTO(
						accountCharDTO);
			} catch (Exception e) {
				isExceptionOnSetBookNo = true;
				e.printStackTrace();
			} finally {
				if (isExceptionOnSetBookNo == true) {
					String exceptionOnSetBookNoOnAccountCharFlag = "E4";
					setActStFlag(exceptionOnSetBookNoOnAccountCharFlag);
					return super.executeWorkUnitDetailedResult(unit);
				}
			}

			/*********************** update sdo code ***************************************/

			if (notNull(premiseChar)) {
				// Only the foreign-key value changes, and only when the SDO characteristic type is
				// foreign-key valued. setDTO is called either way, and any exception writes E5.
				PremiseCharacteristic_DTO premiseCharDTO = premiseChar.getDTO();
				String newSDOCODE = sdoNewId;

				if (sdOfice.getCharacteristicType().isForeignKeyValue()) {
					premiseCharDTO.setCharacteristicValueForeignKey1(newSDOCODE);
				}

				boolean isExceptionOnSetPremiseChar = false;
				try {
					premiseChar.setDTO(premiseCharDTO);

				} catch (Exception e) {
					isExceptionOnSetPremiseChar = true;
					e.printStackTrace();
				} finally {
					if (isExceptionOnSetPremiseChar == true) {
						String exceptionOnSetNewSdoCodeOnPremiseCharFlag = "E5";
						setActStFlag(exceptionOnSetNewSdoCodeOnPremiseCharFlag);
						return super.executeWorkUnitDetailedResult(unit);
					}
				}
			}

			/************************ update town code *****************************/

			CharacteristicType premTown = new CharacteristicType_Id(
					"TOWN").getEntity();

			// Same validity test as flag T above. The town is recorded as a new premise
			// characteristic effective on the system date, rather than by editing the existing
			// one.
			if (!isNull(new CharacteristicValue_Id(premTown.getId(),
					newTownCode).getEntity())
					&& new CharacteristicValue_Id(premTown.getId(),
							newTownCode).getEntity() != null) {

				PremiseCharacteristic_DTO premiseCharacteristic_DTO = new PremiseCharacteristic_DTO();
				// The key is premise, TOWN type and today's system date. Any exception from
				// newEntity, for example when a row with this key already exists, writes E6 and
				// ends the unit.
				PremiseCharacteristic_Id premiseCharacteristic_Id = new PremiseCharacteristic_Id(
						premiseId, premTown.getId(), getSystemDateTime()
								.getDate());
				premiseCharacteristic_DTO.setId(premiseCharacteristic_Id);
				premiseCharacteristic_DTO.setCharacteristicValue(newTownCode);
				boolean isExceptionOnSetPremiseChar = false;
				try {
					premiseCharacteristic_DTO.newEntity();

				} catch (Exception e) {
					isExceptionOnSetPremiseChar = true;
					e.printStackTrace();
				} finally {
					if (isExceptionOnSetPremiseChar == true) {
						String exceptionOnSetNewTownCodeOnPremiseCharFlag = "E6";
						setActStFlag(exceptionOnSetNewTownCodeOnPremiseCharFlag);
						return super.executeWorkUnitDetailedResult(unit);
					}
				}
			}

			/***********************
			 * set service point geo val
			 * ***************************************************************************/

			Query<ServicePoint> spointQuery = createQuery("from ServicePoint sp where sp.premise=:prem");
			spointQuery.bindEntity("prem", premise);
			List<ServicePoint> spointList = spointQuery.list();

			for (ServicePoint servicePointN : spointList) {

				ServicePoint_Id servicePoint_Id2 = servicePointN.getId();
				// The service point's current geographic locations. For each type, a location
				// whose entity is in this set is updated; otherwise a new one is inserted.
				Set spGeoVal = servicePoint_Id2.getEntity()
						.getGeographicLocations().asSet();

				GeographicType_Id geographicTypeSS_Id = new GeographicType_Id(
						"SS");
				ServicePointGeographicLocation_Id spId = new ServicePointGeographicLocation_Id(
						servicePoint_Id2, geographicTypeSS_Id);

				GeographicType_Id geographicTypeFdr_Id = new GeographicType_Id(
						"FDR");
				ServicePointGeographicLocation_Id spId2 = new ServicePointGeographicLocation_Id(
						servicePoint_Id2, geographicTypeFdr_Id);

				GeographicType_Id geographicTypeDT_Id = new GeographicType_Id(
						"DT");
				ServicePointGeographicLocation_Id spId3 = new ServicePointGeographicLocation_Id(
						servicePoint_Id2, geographicTypeDT_Id);

				GeographicType_Id geographicTypePN_Id = new GeographicType_Id(
						"POLE NO");
				ServicePointGeographicLocation_Id spId4 = new ServicePointGeographicLocation_Id(
						servicePoint_Id2, geographicTypePN_Id);

				if (spGeoVal.contains(spId.getEntity())) {

					// A blank or empty staging value adds a warning and leaves this location
					// alone. Helper failures only set geoLocationFailed, so the loop continues.
					if (!isNullOrBlank((sdochangestg_Id
							.getEntity()).getSubstnew())
							&& !isNullOrEmpty((sdochangestg_Id
									.getEntity()).getSubstnew())) {

						ServicePointGeographicLocation_Id servicePointGeographicLocation_Id = new ServicePointGeographicLocation_Id(
								servicePoint_Id2, geographicTypeSS_Id);
						toUpdateGeoLocation(
								sdochangestg_Id.getEntity()
										.getSubstnew(),
								servicePointGeographicLocation_Id);

					} else {

						addWarning(MessageRepository.invalidGeoVal());
					}
				} else {

					if (!isNullOrBlank((sdochangestg_Id
							.getEntity()).getSubstnew())
							&& !isNullOrEmpty((sdochangestg_Id
									.getEntity()).getSubstnew())) {

						ServicePointGeographicLocation_Id spgId = new ServicePointGeographicLocation_Id(
								servicePoint_Id2, geographicTypeSS_Id);
						toInsertGeoLocation(
								sdochangestg_Id.getEntity()
										.getSubstnew(), spgId);

					} else {

						addWarning(MessageRepository.invalidGeoVal());
					}
				}

				/***********************************
				 * update feederc new
				 ***************************************/

				if (spGeoVal.contains(spId2.getEntity())) {
					// Feeder value, handled the same way as the SS value above: update if the
					// location exists, insert if not, warning when blank.
					if (!isNullOrBlank((sdochangestg_Id
							.getEntity()).getFeedercnew())
							&& !isNullOrEmpty((sdochangestg_Id
									.getEntity()).getFeedercnew())) {

						ServicePointGeographicLocation_Id servicePointGeographicLocation_Id = new ServicePointGeographicLocation_Id(
								servicePoint_Id2, geographicTypeFdr_Id);
						toUpdateGeoLocation(
								sdochangestg_Id.getEntity()
										.getFeedercnew(),
								servicePointGeographicLocation_Id);

					} else {

						addWarning(MessageRepository.invalidGeoVal());
					}

				} else {
					if (!isNullOrBlank((sdochangestg_Id
							.getEntity()).getFeedercnew())
							&& !isNullOrEmpty((sdochangestg_Id
									.getEntity()).getFeedercnew())) {

						ServicePointGeographicLocation_Id spgId = new ServicePointGeographicLocation_Id(
								servicePoint_Id2, geographicTypeFdr_Id);

						toInsertGeoLocation(
								sdochangestg_Id.getEntity()
										.getFeedercnew(), spgId);
					} else {
						addWarning(MessageRepository.invalidGeoVal());
					}
				}

				/***********************************
				 * update DTC - Transformer ID new
				 ***************************************/

				if (spGeoVal.contains(spId3.getEntity())) {

					// Transformer value, handled the same way: update or insert by existence,
					// warning when blank.
					if (!isNullOrBlank((sdochangestg_Id
							.getEntity()).getDtcnew())
							&& !isNullOrEmpty((sdochangestg_Id
									.getEntity()).getDtcnew())) {

						ServicePointGeographicLocation_Id servicePointGeographicLocation_Id = new ServicePointGeographicLocation_Id(
								servicePoint_Id2, geographicTypeDT_Id);

						toUpdateGeoLocation(
								sdochangestg_Id.getEntity()
										.getDtcnew(),
								servicePointGeographicLocation_Id);

					} else {
						addWarning(MessageRepository.invalidGeoVal());
					}
				} else {

					if (!isNullOrBlank((sdochangestg_Id
							.getEntity()).getDtcnew())
							&& !isNullOrEmpty((sdochangestg_Id
									.getEntity()).getDtcnew())) {

						ServicePointGeographicLocation_Id spgId = new ServicePointGeographicLocation_Id(
								servicePoint_Id2, geographicTypeDT_Id);
						toInsertGeoLocation(
								sdochangestg_Id.getEntity()
										.getDtcnew(), spgId);
					} else {
						addWarning(MessageRepository.invalidGeoVal());
					}
				}

				/***********************************
				 * update pole no
				 ***************************************/

				if (spGeoVal.contains(spId4.getEntity())) {
					// Pole number value, handled the same way: update or insert by existence,
					// warning when blank.
					if (!isNullOrBlank((sdochangestg_Id
							.getEntity()).getPolecnew())
							&& !isNullOrEmpty((sdochangestg_Id
									.getEntity()).getPolecnew())) {

						ServicePointGeographicLocation_Id servicePointGeographicLocation_Id = new ServicePointGeographicLocation_Id(
								servicePoint_Id2, geographicTypePN_Id);

						toUpdateGeoLocation(
								sdochangestg_Id.getEntity()
										.getPolecnew(),
								servicePointGeographicLocation_Id);

					} else {
						addWarning(MessageRepository.invalidGeoVal());
					}
				} else {

					if (!isNullOrBlank((sdochangestg_Id
							.getEntity()).getPolecnew())
							&& !isNullOrEmpty((sdochangestg_Id
									.getEntity()).getPolecnew())) {

						ServicePointGeographicLocation_Id spgId = new ServicePointGeographicLocation_Id(
								servicePoint_Id2, geographicTypePN_Id);
						toInsertGeoLocation(
								sdochangestg_Id.getEntity()
										.getPolecnew(), spgId);
					} else {
						addWarning(MessageRepository.invalidGeoVal());
					}
				}
			}

			/********************
			 * update meter read route , new sdo code
			 *******************************************************/

			Query<ServicePoint> spQuery = createQuery("from ServicePoint sp where sp.premise=:prem");
			spQuery.bindEntity("prem", premise);
			List<ServicePoint> spList = spQuery.list();

			for (ServicePoint servicePoint : spList) {

				ServicePoint_Id servicePoint_Id = servicePoint.getId();
				ServicePoint_DTO servicePointDTO = servicePoint_Id.getEntity()
						.getDTO();
				String oldMeteReadRoute = servicePointDTO.getMeterReadRoute();
				String metString = null;

				// Finds meter read route characteristics whose ad hoc value equals the new book
				// number. If there are none, the service point's route is left unchanged.
				Query<MeterReadRouteCharacteristic> mrrcQuery = createQuery("from MeterReadRouteCharacteristic mrrc where mrrc.adhocCharacteristicValue=:charVal");
				mrrcQuery.bindStringProperty("charVal",
						MeterReadRouteCharacteristic.properties.adhocCharacteristicValue,
						newBookNo);

				List<MeterReadRouteCharacteristic> mrrcList = mrrcQuery.list();
				if (mrrcList.size() > 0) {
					for (MeterReadRouteCharacteristic meterReadRouteList : mrrcList) {
						// Among the matching routes, the one in the service point's own meter read
						// cycle is chosen, and the last match wins. If no route matches the cycle,
						// metString stays null and null is written as the route.
						if (meterReadRouteList
								.getId()
								.getMeterReadRoute()
								.fetchIdMeterReadCycle()
								.getId()
								.getIdValue()
								.equals(servicePointDTO.getMeterReadCycleId()
										.getEntity().getId().getIdValue())) {
							metString = meterReadRouteList.getId()
									.getMeterReadRoute().fetchIdMeterReadRoute();
							logger.info(metString + " updated value************************************");
						}
					}

					servicePointDTO.setMeterReadRoute(metString);
					servicePointDTO.getMeterReadRoute();

					boolean isExceptionOnSetMeterReadRouteOnSP = false;
					try {

						// Any exception while saving the route writes E7 and ends the unit.
						servicePoint_Id.getEntity().setDTO(servicePointDTO);

					} catch (Exception e) {
						isExceptionOnSetMeterReadRouteOnSP = true;
						e.printStackTrace();
					} finally {
						if (isExceptionOnSetMeterReadRouteOnSP == true) {
							String exceptionOnSetMeterReadRouteOnSPFlag = "E7";
							setActStFlag(exceptionOnSetMeterReadRouteOnSPFlag);
							return super.executeWorkUnitDetailedResult(unit);
						}
					}
				}

				/***********************************
				 * update operation area with new sdo code
				 **************************************/

				Query<ServicePointOperationArea> spopAQuery = createQuery(" from ServicePointOperationArea spopa  where spopa.id.servicePoint.id=:spid");
				spopAQuery.bindId("spid", (servicePoint_Id
						.getEntity()).getId());

				List<ServicePointOperationArea> spopAList = spopAQuery.list();

				// Reads from the first row, so at least one row is expected; next() on an empty
				// list throws NoSuchElementException.
				String oldOPValue = (spopAList
						.iterator().next()).getOperationsArea().getId()
						.getIdValue();

				String fieldClassValue = (spopAList
						.iterator().next()).getId().getFieldServiceClassId()
						.getIdValue();

				// Both area ids drop the first three characters of the new SDO code; the first
				// also appends "A". For example, "SDO123" gives "123A" and "123".
				String newSdoValue = sdoNewId.substring(3, sdoNewId.length())
						.concat("A");
				String newSdoValue2 = sdoNewId.substring(3, sdoNewId.length());

				OperationalArea_Id opID = new OperationalArea_Id(newSdoValue);
				OperationalArea_Id opID2 = new OperationalArea_Id(newSdoValue2);
				for (ServicePointOperationArea servicePointopA : spopAList) {

					ServicePointOperationArea_DTO spopADTO = servicePointopA
							.getId().getEntity().getDTO();
					String opAId = spopADTO.getOperationsAreaId().getIdValue();

					// Rows whose field service class equals the mtaem parameter get the A-suffixed
					// area; all other rows get the plain one.
					if (servicePointopA.getId().getFieldServiceClassId()
							.getIdValue()
							.equals(getParameters().getMtaem().trim())) {

						spopADTO.setOperationsAreaId(opID);
					} else {
						spopADTO.setOperationsAreaId(opID2);
					}

					boolean isExceptionOnSetSpOpArea = false;
					try {
						// Any exception saving an operational area writes E8 and ends the unit.
						servicePointopA.getId().getEntity().setDTO(spopADTO);
					} catch (Exception e) {
						isExceptionOnSetSpOpArea = true;
						e.printStackTrace();
					} finally {
						if (isExceptionOnSetSpOpArea == true) {
							String exceptionOnSetSpOpAreaOnSPFlag = "E8";
							setActStFlag(exceptionOnSetSpOpAreaOnSPFlag);
							return super.executeWorkUnitDetailedResult(unit);
						}

					}
				}
			}

			/*******************
			 * Update a flag with Y
			 *********************************************************************************************************************/

			if (geoLocationFailed) {
				return super.executeWorkUnitDetailedResult(unit);
			}

			Sdochangestg_DTO sdochangestg_DTO = (sdochangestg_Id
					.getEntity()).getDTO();
			// Rows set to Y, or to any error code, no longer match the N query in getJobWork, so
			// they are not picked up again.
			sdochangestg_DTO.setActstflg("Y");

			sdochangestg_DTO.setDateprocessed(getProcessDateTime().getDate());

			sdochangestg_Id.getEntity()
					.setDTO(sdochangestg_DTO);

			return super.executeWorkUnitDetailedResult(unit);
		}

		/*************************
		 * To Create To Do Entry
		 ************************************************************************************/
		@Override
		public ToDoProperties createToDoProperties(ThreadWorkUnit unit) {

			// Builds To Do properties for the unit's staging row, keyed on its account id and
			// filled with the account id and entity name.
			Sdochangestg_Id sdochangestg_Id2 = (Sdochangestg_Id) unit
					.getPrimaryId();
			Account_Id unitAccountId = new Account_Id(sdochangestg_Id2
					.getEntity().getAccountId());
			ToDoProperties toDoProperties = new ToDoProperties(unitAccountId);

			toDoProperties.setACCT_ID(unitAccountId.getIdValue());
			toDoProperties.setACCT_NAME(unitAccountId.getEntityName());
			return toDoProperties;

		}

	}

	/**
	 * Shared static logger, also used by the nested Worker in setActStFlag and when logging meter
	 * read routes.
	 */
	private static final Logger logger = LoggerFactory
			.getLogger(CMUpdateSDOCode.class);

	/**
	 * Runs up to two file-driven steps before building the job work, chosen by the isDivisionSplit
	 * and sdoChangeOnly parameters. Each file is read line by line while ready() is true. An
	 * IOException is printed and swallowed, so the staging query is still built and returned.
	 */
	public JobWork getJobWork() {

		// Division split: each line of filePath is uid,newSdo,newDiv. With limit 3, any further
		// commas stay in the third column, and lines with fewer than three columns are skipped.
		// For example, "U1,SDO123,DIV045" calls toUpdateDivision("U1", "SDO123", "DIV045").
		if (getParameters().getIsDivisionSplit().equals("Y")) {

			List<String> dataSdo = new ArrayList<String>();
			List<String> dataDiv = new ArrayList<String>();

			try {
				FileInputStream fileInputStream = null;
				DataInputStream dataInputStream = null;
				BufferedReader bufferedReader = null;

				String filepath = getParameters().getFilePath();

				fileInputStream = new FileInputStream(filepath);
				dataInputStream = new DataInputStream(fileInputStream);
				bufferedReader = new BufferedReader(new InputStreamReader(
						dataInputStream));

				String uid = "";
				String newSdo = "";
				String newDiv = "";

				while (bufferedReader.ready()) {
					String dataRow = bufferedReader.readLine();
					String[] dataColumn = dataRow.split(",", 3);

					if (dataColumn.length == 3) {

						uid = dataColumn[0];
						newSdo = dataColumn[1];
						newDiv = dataColumn[2];

						toUpdateDivision(uid, newSdo, newDiv);
					}
					dataColumn = null;
				}

			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		// Case update runs for either flag. Each line of filepath2 is old,new; with limit 2, any
		// further commas stay in the new code, and lines without a comma are skipped.
		if (getParameters().getIsDivisionSplit().equals("Y")
				|| getParameters().getSdoChangeOnly().equals("Y")) {

			CharacteristicType sdoChar = new CharacteristicType_Id(
					"SDOFICE").getEntity();
			CharacteristicType_Id NewCaseChar = (new CharacteristicType_Id(
					"DIVCHAGE").getEntity()).getId();

			try {
				FileInputStream fileInputStream = null;
				DataInputStream dataInputStream = null;
				BufferedReader bufferedReader = null;

				String filepath = getParameters().getFilepath2();
				fileInputStream = new FileInputStream(filepath);
				dataInputStream = new DataInputStream(fileInputStream);
				bufferedReader = new BufferedReader(new InputStreamReader(
						dataInputStream));

				String newSdoCode = "";
				String oldSdoCode = "";

				while (bufferedReader.ready()) {
					String dataRow = bufferedReader.readLine();
					String[] dataColumn = dataRow.split(",", 2);

					if (dataColumn.length == 2) {

						oldSdoCode = dataColumn[0];
						newSdoCode = dataColumn[1];

						// Joins case characteristics to their To Do cases, selecting SDOFICE
						// characteristics whose foreign key equals the old code on open cases
						// only. Each result row is an Object[] holding the characteristic first
						// and the case second.
						Query<CaseCharacteristic> casecharacteristic = createQuery("from CaseCharacteristic cc,ToDoCase ca where cc.id.characteristicType=:charVal and cc.characteristicValueForeignKey1=:charVal2 and ca.caseCondition=:caseCond and cc.id.toDoCase=ca.id ");
						casecharacteristic
								.bindStringProperty(
										"charVal2",
										CaseCharacteristic.properties.characteristicValueForeignKey1,
										oldSdoCode);
						casecharacteristic.bindEntity("charVal",
								(SimpleKeyedBusinessEntity) sdoChar);
						casecharacteristic.bindLookup("caseCond",
								CaseConditionLookup.constants.OPEN);

						List caseCharList = casecharacteristic.list(); 
						CaseCharacteristic characteristic;

						for (int i = 0; i < caseCharList.size(); i++) {

							if (!isNull(caseCharList.get(i))) { 
								Object[] obj = (Object[]) caseCharList.get(i);

								characteristic = (CaseCharacteristic) obj[0]; //obj[0] 1st object -cc

								CaseCharacteristic caseCharacteristicEn = characteristic
										.getId().getEntity();

								CaseCharacteristic_DTO caseCharacteristic_DTO = caseCharacteristicEn
										.getDTO();
							
								// Points the case characteristic at the new SDO code, using the
								// characteristic re-read through its id.
								caseCharacteristic_DTO
										.setCharacteristicValueForeignKey1(newSdoCode);

								caseCharacteristicEn
										.setDTO(caseCharacteristic_DTO);

								BigInteger sequence = BigInteger.ONE;

								ToDoCase_Id toDoCase_Id = new ToDoCase_Id(
										characteristic.getId().getToDoCase()
												.getId().getIdValue());

								CaseCharacteristic_DTO caseCharacteristic_DTO2 = new CaseCharacteristic_DTO();

								// Marker characteristic of type DIVCHAGE with sequence 1 and value
								// Y. If the case already has one, for instance when it matched an
								// earlier line, only a warning is added.
								CaseCharacteristic_Id caseCharacteristic_Id = new CaseCharacteristic_Id(
										NewCaseChar, toDoCase_Id, sequence);

								if (!isNull(caseCharacteristic_Id.getEntity())) {

									addWarning(MessageRepository
											.userCharExistForUser());

								} else {
									caseCharacteristic_DTO2
											.setId((EntityId) caseCharacteristic_Id);
									caseCharacteristic_DTO2
											.setCharacteristicValue("Y");

									caseCharacteristic_DTO2.newEntity();
								}
							}

						}
					}

					dataColumn = null;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		// Work units are the staging rows still at N; each row becomes one Worker unit.
		Query<Sdochangestg> sdochangestg = createQuery("from Sdochangestg sdoch where sdoch.actstflg=:actflg");
		sdochangestg.bindStringProperty("actflg",
				Sdochangestg.properties.actstflg, "N");
		return createJobWorkForEntityQuery(sdochangestg);
	}

	/**
	 * For one user, sets every DIVISION characteristic value to newDiv and every SDOFICE foreign
	 * key to newSdo, both trimmed. It then adds the user to the division and SDO data access
	 * roles, skipping any membership that already exists.
	 */
	public void toUpdateDivision(String uid, String newSdo, String newDiv) {

		User_Id user_Id = new User_Id(uid.trim());

		// user SDO and division characteristic types

		CharacteristicType userSdo = new CharacteristicType_Id(
				"SDOFICE").getEntity();
		CharacteristicType userDivision = new CharacteristicType_Id(
				"DIVISION").getEntity();

		User user = user_Id.getEntity();

		UserCharacteristics userChars = ((com.norritec.base.domain.security.user.User) user_Id.getEntity())
				.getCharacteristics();

		for (UserCharacteristic userChar : userChars) {

			// Each DIVISION characteristic with a non-null value is re-read by user, type and
			// sequence and updated. A null value adds a warning instead.
			if (userChar.fetchIdCharacteristicType().getId().getIdValue()
					.trim().equalsIgnoreCase("DIVISION")) {

				if (!isNull(userChar.getCharacteristicValue())
						&& userChar.getCharacteristicValue() != null) {

					userChar.fetchIdSequence();

					UserCharacteristic_Id userCharacteristic_Id = new UserCharacteristic_Id(
							user, userDivision, userChar.fetchIdSequence());

					UserCharacteristic userCharacteristic = userCharacteristic_Id
							.getEntity();

					UserCharacteristic_DTO userCharacteristic_DTO = userCharacteristic
							.getDTO();

					userCharacteristic_DTO
							.setCharacteristicValue(newDiv.trim());

					userCharacteristic.setDTO(userCharacteristic_DTO);

				} else {
					addWarning(MessageRepository.invalidDivSdoCharForUser());
				}
			}

			if (userChar.fetchIdCharacteristicType().getId().getIdValue()
					.trim().equalsIgnoreCase("SDOFICE")) {

				// Same pattern for SDOFICE, but the foreign-key value is tested and replaced, not
				// the plain characteristic value.
				if (!isNull(userChar.getCharacteristicValueForeignKey1())
						&& userChar.getCharacteristicValueForeignKey1() != null) {

					userChar.fetchIdSequence();

					UserCharacteristic_Id userCharacteristic_Id = new UserCharacteristic_Id(
							user, userSdo, userChar.fetchIdSequence());

					UserCharacteristic userCharacteristic = userCharacteristic_Id
							.getEntity();

					UserCharacteristic_DTO userCharacteristic_DTO = userCharacteristic
							.getDTO();

					userCharacteristic_DTO
							.setCharacteristicValueForeignKey1(newSdo.trim());

					userCharacteristic.setDTO(userCharacteristic_DTO);

				} else {
					addWarning(MessageRepository.invalidDivSdoCharForUser());
				}
			}
		}

		/* Data Access ID */

		String expiryDate = "01-01-2100";
		// Splits the string on "-" and passes its third, second and first parts as year, month and
		// day to the Date constructor.
		Date expDate = new Date(new BigInteger(expiryDate.split("-")[2])
				.intValue(), new BigInteger(
				expiryDate.split("-")[1]).intValue(), new BigInteger(
				expiryDate.split("-")[0]).intValue());

		DataAccessUser_DTO dataAccessUserForDiv_DTO = new DataAccessUser_DTO();
		DataAccessUser_DTO dataAccessUserForSdo_DTO = new DataAccessUser_DTO();

		// add user to the division data access role

		String newDivDar = newDiv.substring(3, newDiv.length());

		DataAccessRole_Id dataAccessRole_Id = new DataAccessRole_Id(newDivDar);

		DataAccessUser_Id dataAccessUser_Id1 = new DataAccessUser_Id(user_Id,
				dataAccessRole_Id);

		// An existing membership only adds a warning. Otherwise a new one is created with the
		// fixed expiry date.
		if (!isNull(dataAccessUser_Id1.getEntity())) {

			addWarning(MessageRepository.invalidDataAccessIDForUser());

		} else {
			dataAccessUserForDiv_DTO.setId((EntityId) dataAccessUser_Id1);
			dataAccessUserForDiv_DTO.setExpireDate(expDate);
			dataAccessUserForDiv_DTO.newEntity();
		}

		// add user to the SDO data access role

		String newSdoDar = newSdo.substring(3, newSdo.length());

		DataAccessRole_Id dataAccessRole_Id2 = new DataAccessRole_Id(newSdoDar);

		DataAccessUser_Id dataAccessUser_Id2 = new DataAccessUser_Id(user_Id,
				dataAccessRole_Id2);

		// Same rule for the SDO role: warn if the membership exists, otherwise create it with the
		// same expiry.
		if (!isNull(dataAccessUser_Id2.getEntity())) {

			addWarning(MessageRepository.invalidDataAccessIDForUser());

		} else {
			dataAccessUserForSdo_DTO.setId((EntityId) dataAccessUser_Id2);
			dataAccessUserForSdo_DTO.setExpireDate(expDate);
			dataAccessUserForSdo_DTO.newEntity();
		}
	}

	/**
	 * Tells the batch framework which class to create for each thread. Each Worker handles the
	 * units produced by getJobWork.
	 */
	public Class<Worker> getThreadWorkerClass() {

		return Worker.class;
	}

}
