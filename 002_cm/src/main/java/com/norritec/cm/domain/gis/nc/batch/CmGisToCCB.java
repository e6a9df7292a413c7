/*
 * Batch job that moves GIS rows from CM_GIS_DATA onto service points, person ids and CmGisAcctId
 * records. getJobWork picks a mode from the GIS_ACCT_ID or SDO parameter and calls the
 * CM_GIS_DATA_PROC procedure with that mode's suffix. It then runs a validation pass that sets
 * eligible rows to status P and writes rejected rows to the upload-error entity. The job work is
 * every row in status P. Each worker unit finds the account's single service point and rewrites
 * that point's geographic locations, then builds a cinNumber from them and adds it as a CINNUM
 * person id. It records a CmGisAcctId row and sets the source row to C, or to E when a step
 * throws.
 */
package com.norritec.cm.domain.gis.nc.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.geographicType.GeographicType_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.admin.idType.entity.IdType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.gis.nc.mo.CmGisAcctId;
import com.norritec.cm.domain.gis.nc.mo.CmGisAcctId_DTO;
import com.norritec.cm.domain.gis.nc.mo.CmGisAcctId_Id;
import com.norritec.cm.domain.gis.nc.mo.CmGisData;
import com.norritec.cm.domain.gis.nc.mo.CmGisData_DTO;
import com.norritec.cm.domain.gis.nc.mo.CmGisData_Id;
import com.norritec.cm.domain.gis.nc.mo.CmGisUpdErrors;
import com.norritec.cm.domain.gis.nc.mo.CmGisUpdErrors_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmGisToCCB extends CmGisToCCB_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmGisToCCB.class);
	final static String REMARK_DUPLICATE = "This record is Dulpicate for ";
	/**
	 * Status written to error rows on the SDO path when no account id can be found for a row.
	 */
	final static String Error = "E";
	/**
	 * Status written to error rows for duplicate account ids and for accounts with zero or several
	 * matching service points.
	 */
	private static String REMOVE = "R";
	/**
	 * Status written to error rows when the account no longer exists, and used as the alias status
	 * of every new CmGisAcctId record.
	 */
	private static String INSERT = "I";
	/**
	 * Given a new instance at the start of every executeWorkUnit call; as a static field it is one
	 * slot shared by all worker instances.
	 */
	private static CmCommonUtilsPreAdt preAuditUtility;
	/**
	 * Read only in getJobWork: while it is empty, a wrong number of mode parameters adds a batch
	 * error.
	 */
	private static String batch_Stamp_Soft = "";
	/**
	 * Compared with the GIS_ACCT_ID parameter to select that mode, and the only input column for
	 * which insertErrorData writes anything.
	 */
	private static String ACCTID = "GIS_ACCTID";
	private static String SDO = "SDO";
	/**
	 * Geographic type codes under which insertDataInSpGeo stores each GIS value on the service
	 * point; getCinNo reads four of them back using the same literal codes.
	 */
	private static String DTRGISID = "DTGIS";
	private static String DTRCODE = "DTRCODE";
	private static String FEEDERID = "FDRGIS";
	private static String POLEGISID = "POLEGIS";
	private static String GISID = "CONGIS";
	private static String SUBSTATIONCODE = "SSGIS";
	/**
	 * Spliced between single quotes into update statements on CM_GIS_DATA, so it must not contain
	 * a quote character.
	 */
	private static String gisErrorMsg = "GIS Combination of SUBDIVCODE_CCB,BINDERNUMBER,LEGACY_ACCOUNTNUMBER should be insert into in CCB.";

	/**
	 * Id type code of the person identifier that holds the built cinNumber.
	 */
	private static String CINNUM = "CINNUM";

	/**
	 * Retrieves a collection of entity ids based on the given query output and
	 * returns a Job Work.
	 * 
	 * 
	 * @see com.norritec.base.api.batch.JobWorker#getJobWork()
	 */
	@Override
	public JobWork getJobWork() {

		Query<CmGisAcctId> gisAcctQuery = null;
		int count = 0;
		String suffix = "";

		CallableStatement proc_stmt = null;

		// Each recognised parameter sets the suffix and adds one to count. If both are given, the
		// SDO suffix is assigned second and wins, and count becomes 2.
		if (getParameters().getGIS_ACCT_ID() != null && getParameters().getGIS_ACCT_ID().trim().equalsIgnoreCase(ACCTID)) {
			suffix = "_GIS_ACCTID";
			count++;
		}

		if (getParameters().getSDO() != null && getParameters().getSDO().trim().equalsIgnoreCase(SDO)) {
			suffix = "_SDO";
			count++;
		}

		// Zero or two recognised parameters add a batch error, but only while batch_Stamp_Soft is
		// empty.
		if ((count == 0 || count > 1) && batch_Stamp_Soft.equalsIgnoreCase("")) {
			addError(MessageRepository.batchParam());
		}

		Connection con = FrameworkSession.getConnection((com.norritec.base.support.context.FrameworkSession)SessionHolder.getSession());

		try {
			// The procedure runs with the chosen suffix before the validation queries below read
			// CM_GIS_DATA. An SQLException here is reported as a batch error.
			proc_stmt = con.prepareCall("{ call CM_GIS_DATA_PROC(?) }");
			proc_stmt.setString(1, suffix);
			proc_stmt.execute();
		} catch (SQLException e) {

			addError(MessageRepository.exceptionInExecution(e.getMessage()));
		}

		// The validation pass sets row statuses. Its returned list only decides whether work is
		// created, because the query below selects every row in status P, not just the accounts in
		// the list.
		if (suffix.equals("_GIS_ACCTID")) {
			List<String> accountIdGisList = validationAndProcessingGisAcctId();
			StringBuilder gisAcctQueryString = new StringBuilder();
			if (accountIdGisList.size() != 0) {
				gisAcctQueryString.append("from CmGisData gd where gd.gisStatus='P'");
				gisAcctQuery = createQuery(gisAcctQueryString.toString());
				// An empty result is only logged; job work is still built from the query.
				if (gisAcctQuery.listSize() == 0) {
					logger.info("No Records Found with respect to ACCT_ID in CM_GIS_DATA Table");
				}
				return createJobWorkForEntityQuery(gisAcctQuery);
			}

			else {
				// An empty list means no account id survived validation. A batch error is added
				// and control reaches the last return with gisAcctQuery still null.
				logger.error("ACCT_ID not found in CI_PER_ID table");
				addError(MessageRepository.BatchError("ACCT_ID not found in CI_PER_ID table"));
			}

		} else if (suffix.equals("_SDO")) {
			// Same flow as the GIS_ACCT_ID branch, but the SDO pass first derives each row's
			// account id from subdivision, binder and legacy account number.
			List<String> accountIdGisList = validationAndProcessingOnSDO();
			StringBuilder gisAcctQueryString = new StringBuilder();
			if (accountIdGisList.size() != 0) {
				gisAcctQueryString.append("from CmGisData gd where gd.gisStatus='P'");
				gisAcctQuery = createQuery(gisAcctQueryString.toString());
				if (gisAcctQuery.listSize() == 0) {
					logger.info("No Records Found with respect to ACCT_ID in CM_GIS_DATA Table");
				}
				return createJobWorkForEntityQuery(gisAcctQuery);
			}

			else {
				logger.error("ACCT_ID not found in CI_PER_ID table");
				addError(MessageRepository.BatchError("ACCT_ID not found in CI_PER_ID table"));
			}
		}

		return createJobWorkForEntityQuery(gisAcctQuery);
	}

	@Override
	public Class<CmGisToCCBWorker> getThreadWorkerClass() {
		return CmGisToCCBWorker.class;
	}

	/**
	 * <p>
	 * This is the Worker class for the CmGisToCCB.
	 * </p>
	 */

	public static class CmGisToCCBWorker extends CmGisToCCBWorker_Gen {

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Processes the CM_GIS_DATA row whose id is the unit's primary id. It returns false after
		 * writing an error row when the account is missing or the service point count is not
		 * exactly one. Otherwise it returns true, including after an exception, which is recorded
		 * as an error row with status E while the source row is set to E.
		 */
		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			ServicePoint servicePoint = null;
			ServicePoint_Id servicePoint_Id = null;
			Query spointQuery = null;
			// batch_Stamp is never reassigned in this method, so every error row written here
			// carries an empty batch id.
			String batch_Stamp = "";
			List spointList = null;
			preAuditUtility = new CmCommonUtilsPreAdt();

			CmGisData_Id gisData_Id = (CmGisData_Id) unit.getPrimaryId();
			CmGisAcctId_Id cmGisAcctId_Id = null;
			Account_Id account_Id = null;

			String batchid = null;
			String feederid = null;
			String dtrgisid = null;
			String dtrCode = null;
			String polegisid = null;
			String substationcode = null;
			String bindernumber = null;
			String legacy_accountnumber = null;
			String groupcode = null;
			BigInteger subdivcode_ccb = null;
			String gisid = null;
			String towncode = null;
			try {
				// The CmGisAcctId id and the Account_Id both reuse the row's gisAcctId, so the new
				// CmGisAcctId record is keyed by the account id.
				cmGisAcctId_Id = new CmGisAcctId_Id(gisData_Id.getEntity().getGisAcctId());
				CmGisAcctId_DTO gisAcctId_DTO = null;

				batchid = gisData_Id.getEntity().getId().getIdValue();
				dtrgisid = gisData_Id.getEntity().getDtrgisId();
				feederid = gisData_Id.getEntity().getFeederId();
				polegisid = gisData_Id.getEntity().getPolegisId();
				substationcode = gisData_Id.getEntity().getSubStationCode();
				bindernumber = gisData_Id.getEntity().getBinderNumber();
				legacy_accountnumber = gisData_Id.getEntity().getLegacyAccountNumber();
				groupcode = gisData_Id.getEntity().getGroupCode();
				subdivcode_ccb = gisData_Id.getEntity().getSubDivCodeCcb();
				// gisid is the row's own key, the same value that batchid received above.
				gisid = gisData_Id.getIdValue();
				towncode = gisData_Id.getEntity().getTownCode();
				dtrCode = gisData_Id.getEntity().getDtrCode();

				account_Id = new Account_Id(gisData_Id.getEntity().getGisAcctId());

				if (isNull(account_Id.getEntity())) {
					insertErrorData(ACCTID, INSERT, gisData_Id,
							"GIS Combination of SUBDIVCODE_CCB,BINDERNUMBER,LEGACY_ACCOUNTNUMBER should be insert into in CCB",
							batch_Stamp);
					return false;
				}

				ServiceAgreement_Id masterSaId = preAuditUtility.getEligibleSA(account_Id);

				// The subquery finds service points linked to this account's eligible service
				// agreement. The outer query then returns every agreement link on those points.
				// For example, one point linked to two agreements yields two rows and is rejected
				// below as multiple.
				spointQuery = createQuery(
						" from ServiceAgreementServicePoint sasp" + "	where sasp.servicePoint in" + "	( select sasp1.servicePoint "
								+ "from ServiceAgreementServicePoint sasp1 ," + "ServiceAgreement sa " + "	where sa.account=:acctId "
								+ "    and  sasp1.serviceAgreement=sa.id "
								+ "	and  sa.id = :masterSA) " + "");

				spointQuery.bindId("masterSA", masterSaId);
				spointQuery.bindId("acctId", account_Id);
				spointQuery.addResult("servicepoint", "sasp.servicePoint");
				spointQuery.addResult("startdate", "sasp.startDateTime");
				spointQuery.orderBy("startdate", -1);
				spointList = spointQuery.list();

				// Zero or several rows both end the unit with an R error row and no geographic
				// update.
				if (spointList.size() == 0) {
					insertErrorData(ACCTID, REMOVE, gisData_Id, "Service Point not found in CCB", batch_Stamp);
					return false;
				}
				if (spointList.size() > 1) {
					insertErrorData(ACCTID, REMOVE, gisData_Id, "Multiple Service Point found in CCB", batch_Stamp);
					return false;
				}

				// With exactly one row left, the loop takes that row's service point.
				Iterator itr = spointList.iterator();

				while (itr.hasNext()) {
					QueryResultRow row = (QueryResultRow) itr.next();
					servicePoint = ((ServicePoint) row.get("servicepoint"));

				}
				servicePoint_Id = servicePoint.getId();

				// The existing geographic locations are replaced before getCinNo runs, and
				// getCinNo reads the locations of this same service point.
				insertDataInSpGeo(dtrgisid, dtrCode, feederid, polegisid, gisid, substationcode, servicePoint_Id);

				String cinNumber = getCinNo(servicePoint_Id);

				gisAcctId_DTO = new CmGisAcctId_DTO();

				gisAcctId_DTO.setId(cmGisAcctId_Id);
				gisAcctId_DTO.setAccountId(cmGisAcctId_Id.getIdValue());
				gisAcctId_DTO.setServicePointId(servicePoint_Id.getIdValue());
				// A blank cinNumber means at least one of its five parts was missing, and the
				// record then stores null.
				if (!isBlankOrNull(cinNumber)) {
					gisAcctId_DTO.setCinNumber(cinNumber);

					// The loop keeps the last AccountPerson among the account's persons; with no
					// persons, person stays null.
					Iterator<AccountPerson> iterator = account_Id.getEntity().getPersons().iterator();
					Person person = null;
					while (iterator.hasNext()) {
						AccountPerson acPerson = iterator.next();
						person = (acPerson.getId().getPerson());
					}

					// True means the person already had a CINNUM id, so the record's cinNumber
					// field holds a remark instead of the number.
					Boolean isTrue = insertCinNoInPersonId(cinNumber, person);
					if (isTrue) {
						gisAcctId_DTO.setCinNumber("CI_PER_ID table can't insert duplicate entry.");
					}
				}

				else {
					gisAcctId_DTO.setCinNumber(null);
				}
				gisAcctId_DTO.setRemarks("GIS Account Id Exist in CCB");
				gisAcctId_DTO.setAliasStatusDescr(INSERT);
				gisAcctId_DTO.setBatchId(batchid);
				gisAcctId_DTO.setDtrgisId(dtrgisid);
				gisAcctId_DTO.setFeederId(feederid);
				gisAcctId_DTO.setPolegisId(polegisid);
				gisAcctId_DTO.setSubStationCode(substationcode);
				gisAcctId_DTO.setBinderNumber(bindernumber);
				gisAcctId_DTO.setLegacyAccountNumber(legacy_accountnumber);
				gisAcctId_DTO.setGroupCode(groupcode);
				gisAcctId_DTO.setSubDivCodeCcb(subdivcode_ccb);
				gisAcctId_DTO.setGisId(gisid);
				gisAcctId_DTO.setTownCode(towncode);
				gisAcctId_DTO.setDtrCode(dtrCode);
				// The migration date is taken from the system date at processing time.
				gisAcctId_DTO.setMigrationDate(getSystemDateTime().getDate());

				// The CmGisAcctId record is created before the source row is set to C; if creation
				// throws, the outer catch sets the row to E instead.
				gisAcctId_DTO.newEntity();

				StringBuilder queryAccountPerson = new StringBuilder();
				// Status C takes the row out of later GIS_ACCT_ID validation, whose query skips
				// completed rows, and out of later job work, which selects status P.
				queryAccountPerson.append("update cm_gis_data set gis_status='C' where GISID=:gisId");

				PreparedStatement preparedStatement = null;

				try {
					preparedStatement = createPreparedStatement(queryAccountPerson.toString());
					preparedStatement.bindString("gisId", gisData_Id.getIdValue(), "GISID");
					preparedStatement.executeUpdate();
				} catch (Exception e) {
					e.getMessage();
					return true;
				} finally {
					preparedStatement.close();
				}

			}

			catch (Exception ex) {
				ex.printStackTrace();
				insertErrorData(ACCTID, "E", gisData_Id, ex.toString(), batch_Stamp);

				StringBuilder queryAccountPerson = new StringBuilder();
				// The source row gets status E, which leaves it out of the status P work query but
				// not out of the next GIS_ACCT_ID validation, whose query skips only C.
				queryAccountPerson.append("update cm_gis_data set gis_status='E' where GISID=:gisId");

				PreparedStatement preparedStatement = null;

				try {
					preparedStatement = createPreparedStatement(queryAccountPerson.toString());
					preparedStatement.bindString("gisId", gisData_Id.getIdValue(), "GISID");
					preparedStatement.executeUpdate();
				} catch (Exception e) {
					e.getMessage();
					return true;
				} finally {
					preparedStatement.close();
				}
			}
			return true;
		}// execute workunit

		/**
		 * Adds cinNumber as a non-primary CINNUM identifier of the person unless the person
		 * already has any CINNUM identifier, whatever its number. Returns true when one was
		 * already there and nothing was added, and false after adding.
		 */
		public Boolean insertCinNoInPersonId(String cinNumber, Person person) {
			Boolean isTrue = true;
			PersonId_Id personId_Id = null;
			// The new identifier is keyed by the person and the CINNUM id type, the same pair the
			// loop below checks for.
			personId_Id = new PersonId_Id(person, new IdType_Id(CINNUM).getEntity());
			boolean cinNumberPresent = false;

			for (PersonId perIdentity : person.getIds()) {

				Person pre = perIdentity.getId().getPerson();
				// The id type code is trimmed and then compared with CINNUM case-sensitively.
				String idType = perIdentity.getId().getIdType().getId().getIdValue().trim();

				if (notNull(perIdentity.getId()) && pre.equals(person) && (idType.equals(CINNUM))) {
					logger.info("**************** PersonId is present in CI_PER_ID table with :" + pre + idType);
					cinNumberPresent = true;
					break;
				}
			}

			// The CIN number is added only when the person has no CINNUM identifier yet
			if (!cinNumberPresent) {
				PersonId_DTO personid_DTO = new PersonId_DTO();
				personid_DTO.setId(personId_Id);
				personid_DTO.setIsPrimaryId(Bool.FALSE);

				personid_DTO.setPersonIdNumber(cinNumber);

				personid_DTO.setVersion(1L);
				isTrue = false;

				personid_DTO.newEntity();
			}
			return isTrue;
		}

		/**
		 * Replaces a service point's geographic locations with the given GIS values. It first
		 * deletes every location row of the point by query. Then it stores each non-blank value,
		 * trimmed, under its type code, in the order DTGIS, DTRCODE, FDRGIS, POLEGIS, CONGIS,
		 * SSGIS.
		 */
		public void insertDataInSpGeo(String dtrgisId, String dtrCode, String feederId, String poleGisId, String gisId, String subStationCode,
				ServicePoint_Id servicePoint_Id) {
			ServicePointGeographicLocation_Id servicePointGeoLocation_id = null;
			ServicePointGeographicLocation_DTO ServicePointGeoLocationDto = null;
			GeographicType_Id geographicTypeId = null;
			int checkUpdate = 0;
			try {
				Query<ServicePointGeographicLocation> spQuery = createQuery("from ServicePointGeographicLocation sp where sp.id.servicePoint=:spId");
				spQuery.bindId("spId", servicePoint_Id);
				// Deleting first means a value left blank in this GIS row leaves no location of
				// its type behind from an earlier run.
				checkUpdate = spQuery.delete();
				Boolean isPresentChar = Boolean.FALSE;
				
				if (!isBlankOrNull(dtrgisId)) {
					geographicTypeId = new GeographicType_Id(DTRGISID);
					servicePointGeoLocation_id = new ServicePointGeographicLocation_Id(servicePoint_Id, geographicTypeId);
					// validateToDoCase checks the service point entity's location collection. If
					// the type is still listed there, the existing entity's DTO is updated;
					// otherwise a new entity is created.
					isPresentChar = validateToDoCase(servicePoint_Id, geographicTypeId.toString().trim());
					if (isPresentChar) {
						ServicePointGeoLocationDto = servicePointGeoLocation_id.getEntity().getDTO();
						ServicePointGeoLocationDto.setGeographicValue(dtrgisId.trim());
						ServicePointGeoLocationDto.setVersion(2002L);
						servicePointGeoLocation_id.getEntity().setDTO(ServicePointGeoLocationDto);
						// The flag is reset so the next type starts from a fresh check.
						isPresentChar = Boolean.FALSE;
					} else {
						ServicePointGeoLocationDto = new ServicePointGeographicLocation_DTO();
						ServicePointGeoLocationDto.setId(servicePointGeoLocation_id);
						ServicePointGeoLocationDto.setGeographicValue(dtrgisId.trim());
						ServicePointGeoLocationDto.setVersion(2001L);
						ServicePointGeoLocationDto.newEntity();
					}
				}

				// Same update-or-create steps as above, for the DTRCODE type.
				if (!isBlankOrNull(dtrCode)) {
					geographicTypeId = new GeographicType_Id(DTRCODE);
					servicePointGeoLocation_id = new ServicePointGeographicLocation_Id(servicePoint_Id, geographicTypeId);
					isPresentChar = validateToDoCase(servicePoint_Id, geographicTypeId.toString().trim());
					if (isPresentChar) {
						ServicePointGeoLocationDto = servicePointGeoLocation_id.getEntity().getDTO();
						ServicePointGeoLocationDto.setGeographicValue(dtrCode.trim());
						ServicePointGeoLocationDto.setVersion(2002L);
						servicePointGeoLocation_id.getEntity().setDTO(ServicePointGeoLocationDto);
						isPresentChar = Boolean.FALSE;
					} else {
						ServicePointGeoLocationDto = new ServicePointGeographicLocation_DTO();
						ServicePointGeoLocationDto.setId(servicePointGeoLocation_id);
						ServicePointGeoLocationDto.setGeographicValue(dtrCode.trim());
						ServicePointGeoLocationDto.setVersion(2001L);
						ServicePointGeoLocationDto.newEntity();
					}
				}

				// Same steps for the feeder value under FDRGIS.
				if (!isBlankOrNull(feederId)) {
					geographicTypeId = new GeographicType_Id(FEEDERID);
					servicePointGeoLocation_id = new ServicePointGeographicLocation_Id(servicePoint_Id, geographicTypeId);
					isPresentChar = validateToDoCase(servicePoint_Id, geographicTypeId.toString().trim());
					if (isPresentChar) {
						ServicePointGeoLocationDto = servicePointGeoLocation_id.getEntity().getDTO();
						ServicePointGeoLocationDto.setGeographicValue(feederId.trim());
						ServicePointGeoLocationDto.setVersion(2002L);
						servicePointGeoLocation_id.getEntity().setDTO(ServicePointGeoLocationDto);
						isPresentChar = Boolean.FALSE;
					} else {
						ServicePointGeoLocationDto = new ServicePointGeographicLocation_DTO();
						ServicePointGeoLocationDto.setId(servicePointGeoLocation_id);
						ServicePointGeoLocationDto.setGeographicValue(feederId.trim());
						ServicePointGeoLocationDto.setVersion(2001L);
						ServicePointGeoLocationDto.newEntity();
					}

				}

				// Same steps for the pole value under POLEGIS.
				if (!isBlankOrNull(poleGisId)) {
					geographicTypeId = new GeographicType_Id(POLEGISID);
					servicePointGeoLocation_id = new ServicePointGeographicLocation_Id(servicePoint_Id, geographicTypeId);
					isPresentChar = validateToDoCase(servicePoint_Id, geographicTypeId.toString().trim());
					if (isPresentChar) {
						ServicePointGeoLocationDto = servicePointGeoLocation_id.getEntity().getDTO();
						ServicePointGeoLocationDto.setGeographicValue(poleGisId.trim());
						ServicePointGeoLocationDto.setVersion(2002L);
						servicePointGeoLocation_id.getEntity().setDTO(ServicePointGeoLocationDto);
						isPresentChar = Boolean.FALSE;
					} else {
						ServicePointGeoLocationDto = new ServicePointGeographicLocation_DTO();
						ServicePointGeoLocationDto.setId(servicePointGeoLocation_id);
						ServicePointGeoLocationDto.setGeographicValue(poleGisId.trim());
						ServicePointGeoLocationDto.setVersion(2001L);
						ServicePointGeoLocationDto.newEntity();
					}
				}

				// Same steps for the row's own key under CONGIS, which getCinNo later uses as the
				// last part of the cinNumber.
				if (!isBlankOrNull(gisId)) {
					geographicTypeId = new GeographicType_Id(GISID);
					servicePointGeoLocation_id = new ServicePointGeographicLocation_Id(servicePoint_Id, geographicTypeId);
					isPresentChar = validateToDoCase(servicePoint_Id, geographicTypeId.toString().trim());
					if (isPresentChar) {
						ServicePointGeoLocationDto = servicePointGeoLocation_id.getEntity().getDTO();
						ServicePointGeoLocationDto.setGeographicValue(gisId.trim());
						ServicePointGeoLocationDto.setVersion(2002L);
						servicePointGeoLocation_id.getEntity().setDTO(ServicePointGeoLocationDto);
						isPresentChar = Boolean.FALSE;
					} else {
						ServicePointGeoLocationDto = new ServicePointGeographicLocation_DTO();
						ServicePointGeoLocationDto.setId(servicePointGeoLocation_id);
						ServicePointGeoLocationDto.setGeographicValue(gisId.trim());
						ServicePointGeoLocationDto.setVersion(2001L);
						ServicePointGeoLocationDto.newEntity();
					}
				}
				// Same steps for the substation value under SSGIS.
				if (!isBlankOrNull(subStationCode)) {
					geographicTypeId = new GeographicType_Id(SUBSTATIONCODE);
					servicePointGeoLocation_id = new ServicePointGeographicLocation_Id(servicePoint_Id, geographicTypeId);
					isPresentChar = validateToDoCase(servicePoint_Id, geographicTypeId.toString().trim());
					if (isPresentChar) {
						ServicePointGeoLocationDto = servicePointGeoLocation_id.getEntity().getDTO();
						ServicePointGeoLocationDto.setGeographicValue(subStationCode.trim());
						ServicePointGeoLocationDto.setVersion(2002L);
						servicePointGeoLocation_id.getEntity().setDTO(ServicePointGeoLocationDto);
						isPresentChar = Boolean.FALSE;
					} else {
						ServicePointGeoLocationDto = new ServicePointGeographicLocation_DTO();
						ServicePointGeoLocationDto.setId(servicePointGeoLocation_id);
						ServicePointGeoLocationDto.setGeographicValue(subStationCode.trim());
						ServicePointGeoLocationDto.setVersion(2001L);
						ServicePointGeoLocationDto.newEntity();
					}
				}
			} catch (Exception ex) {
				// The exception is logged and rethrown, so executeWorkUnit's catch records the row
				// as failed.
				ex.printStackTrace();
				logger.info("StackTrace" + ex);
				throw ex;
			}
		}// insertDataInSpGeo

		/**
		 * Returns TRUE when any geographic location of the service point has a type whose string
		 * form equals charTypeCd, ignoring case, and FALSE when none does or the collection is
		 * empty. Callers pass the trimmed toString of a GeographicType_Id, so both sides compare
		 * the same form.
		 */
		public Boolean validateToDoCase(ServicePoint_Id sp, String charTypeCd) {
			ServicePointGeographicLocation characteristic = null;
			Boolean isPresent = Boolean.FALSE;
			logger.info("Validating SP_Geo Char *");

			Iterator<ServicePointGeographicLocation> itr = sp.getEntity().getGeographicLocations().iterator();
			while (itr.hasNext()) {
				characteristic = itr.next();
				if (characteristic.fetchIdGeographicType().toString().trim().equalsIgnoreCase(charTypeCd)) {
					isPresent = Boolean.TRUE;
					break;
				}
			}

			return isPresent;
		}

		/**
		 * Builds a service point's cinNumber by joining five parts in a fixed order: subdivision,
		 * substation, feeder, DTR code and consumer GIS id. Returns null when any part is blank or
		 * missing.
		 */
		public String getCinNo(ServicePoint_Id servicePoint_Id) {
			String cinNo = null;
			Query query = null;
			String subDivCode = null;
			String substationCode = null;
			String feederCode = null;
			String dtrGisId = null;
			String dtrCode = null;
			String consumerGISID = null;
			SQLResultRow subdivisioncode = null;

			// The SDO characteristic of the service point's premise gives the subdivision part.
			// Only the first row of the result is used.
			String stringQuery = "Select CHAR_VAL_FK1 from CI_PREM_CHAR where prem_id=(Select prem_id from ci_sp where sp_id=:spId"
					+ ") And CHAR_TYPE_CD='SDO'";
			PreparedStatement preparedStatement = createPreparedStatement(stringQuery);
			try {
				preparedStatement.bindString("spId", servicePoint_Id.getIdValue(), "SP_ID");
				subdivisioncode = preparedStatement.firstRow();
				if (notNull(subdivisioncode)) {
					// substring(3) drops the first three characters, so "ABC123" yields "123". A
					// three-character value gives an empty part, and a shorter one throws; the
					// catch swallows that and leaves the part null.
					subDivCode = subdivisioncode.get("CHAR_VAL_FK1").toString().substring(3);
				}
			} catch (Exception e) {
				e.getMessage();
			} finally {
				preparedStatement.close();
			}

			// Reads the locations of the service point; in executeWorkUnit this runs after
			// insertDataInSpGeo.
			query = createQuery("from ServicePointGeographicLocation spgo where spgo.id.servicePoint=:spId");
			query.bindId("spId", servicePoint_Id);
			List<ServicePointGeographicLocation> list = query.list();
			System.out.println("");

			// A later location of the same type overwrites an earlier one; DTGIS and POLEGIS
			// values are not used here.
			for (ServicePointGeographicLocation location : list) {
				if (location.getId().getGeographicType().getId().getIdValue().trim().equalsIgnoreCase("SSGIS")) {
					substationCode = location.getGeographicValue().trim();
				}

				if (location.getId().getGeographicType().getId().getIdValue().trim().equalsIgnoreCase("FDRGIS")) {
					feederCode = location.getGeographicValue().trim();
				}

				if (location.getId().getGeographicType().getId().getIdValue().trim().equalsIgnoreCase("DTRCODE")) {
					dtrCode = location.getGeographicValue().trim();
				}

				if (location.getId().getGeographicType().getId().getIdValue().trim().equalsIgnoreCase("CONGIS")) {
					consumerGISID = location.getGeographicValue().trim();
				}
			}

			logger.info("Subdivisioncode : " + subDivCode + " SubstationCode : " + substationCode + " FeederCode : " + feederCode + " DTRCode : " + dtrCode +" ConsumerGISID : "+ consumerGISID);

			// One blank part is enough to leave cinNo null, so no person id is added later.
			if (isBlankOrNull(subDivCode) || isBlankOrNull(substationCode) || isBlankOrNull(feederCode) || isBlankOrNull(dtrCode) || isBlankOrNull(consumerGISID)) {

				logger.info(" %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% subDivCode+substationCode+feederCode+dtrGisId+consumerGISID not null");
			} else {

				// Example: parts "123", "S1", "F2", "D3" and "C4" give "123S1F2D3C4", with no
				// separators.
				cinNo = subDivCode + substationCode + feederCode + dtrCode + consumerGISID;
				logger.info(" %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% cinNo with dtrCode : " + cinNo);
			}
			return cinNo;
		}

		/**
		 * Saves pending changes before the framework finalizes the thread; a failure here becomes
		 * a RunAbortedException for the whole run, not an error for a single unit.
		 */
		@Override
		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
			try {
				saveChanges();
			} catch (Exception e) {
				e.printStackTrace();
				logger.debug("Exception in finalizeThreadWork: " + e);
				throw new RunAbortedException(MessageRepository.exceptionInExecution(e.getMessage()));
			}
			super.finalizeThreadWork();
		}

		/**
		 * Writes an upload-error row that copies the GIS row's fields along with the given status,
		 * remark and batch id. It does nothing unless inputColumn is ACCTID, which every caller
		 * here passes. Unlike the error rows from the validation passes, these rows carry no
		 * migration date.
		 */
		private void insertErrorData(String inputColumn, String status, CmGisData_Id gisTable_Id, String remark, String batch_Stamp) {
			if (inputColumn.equals(ACCTID)) {

				CmGisData gisData = gisTable_Id.getEntity();
				CmGisUpdErrors_DTO uploadErrorDto = new CmGisUpdErrors_DTO();
				uploadErrorDto.setGisStatus(status);
				uploadErrorDto.setBinderNumber(gisData.getBinderNumber());
				uploadErrorDto.setFeederId(gisData.getFeederId());
				uploadErrorDto.setGisAcctId(gisData.getGisAcctId());
				uploadErrorDto.setGisId(gisData.getId().getIdValue());
				uploadErrorDto.setGroupCode(gisData.getGroupCode());
				uploadErrorDto.setLegacyAccountNumber(gisData.getLegacyAccountNumber());
				uploadErrorDto.setPolegisId(gisData.getPolegisId());
				uploadErrorDto.setSubStationCode(gisData.getSubStationCode());
				uploadErrorDto.setTownCode(gisData.getTownCode());
				uploadErrorDto.setBinderNumber(gisData.getBinderNumber());
				uploadErrorDto.setSubDivCodeCcb(gisData.getSubDivCodeCcb());
				uploadErrorDto.setDtrgisId(gisData.getDtrgisId());
				uploadErrorDto.setDtrCode(gisData.getDtrCode());
				uploadErrorDto.setRemark(remark);
				uploadErrorDto.setBatchId(batch_Stamp);
				uploadErrorDto.newEntity();
				logger.info("Error_Id in GIS_DATA_UPLOAD_ERROR Table is " + uploadErrorDto.getId().getIdValue());
			}
		}
	}

	// To check duplicate GIS account ids
	public List<String> validationAndProcessingGisAcctId() {

		// Checks every row that has an account id and is not completed. Rows whose account exists
		// are set to P and checked for repeats. Rows whose account is missing get status E and the
		// gisErrorMsg remark through an SQL update. Returns the account ids left in the set.
		String queryString = null;
		Query<CmGisData> query = null;
		List<CmGisData> gisDataList = null;
		CmGisData_DTO gisDataDTO = null;
		StringBuilder queryAccountPerson = null;
		CmGisUpdErrors_DTO gisDataUpdError_dto = null;

		// GIS_ACCT_ID path: every row that carries an account id and is not completed is checked
		// against CCB.
		queryString = "from CmGisData gd where gd.gisAcctId IS NOT NULL and (gd.gisStatus IS NULL or gd.gisStatus <> 'C')";
		query = createQuery(queryString);
		gisDataList = query.list();

		Iterator<CmGisData> gisDataIterator = gisDataList.iterator();
		Set<String> accountIdSet = new HashSet<String>();

		while (gisDataIterator.hasNext()) {
			CmGisData gisData = gisDataIterator.next();

			String gis_acct_id = gisData.getGisAcctId();

			// The row is set to P before the duplicate check, so duplicate rows also end up in the
			// status P work query.
			if (notNull(new Account_Id(gis_acct_id).getEntity())) {
				gisDataDTO = gisData.getDTO();
				gisDataDTO.setGisStatus("P");
				(gisDataDTO.getEntity()).setDTO(gisDataDTO);
				// A failed add marks a repeat, and the id is then removed, so the next repeat is
				// added again. With rows A, A, A: the second gets an R error row and the third is
				// accepted, so A is returned. With only A, A: the list comes back empty and
				// getJobWork adds a batch error.
				if (!accountIdSet.add(gis_acct_id)) {
					gisDataUpdError_dto = new CmGisUpdErrors_DTO();
					gisDataUpdError_dto.setBatchId(gisData.getBatchId());
					gisDataUpdError_dto.setFeederId(gisData.getFeederId());
					gisDataUpdError_dto.setGisAcctId(gisData.getGisAcctId());
					gisDataUpdError_dto.setGisId(gisData.getId().getIdValue());
					gisDataUpdError_dto.setGroupCode(gisData.getGroupCode());
					gisDataUpdError_dto.setLegacyAccountNumber(gisData.getLegacyAccountNumber());
					gisDataUpdError_dto.setMigrationDate(getSystemDateTime().getDate());
					gisDataUpdError_dto.setPolegisId(gisData.getPolegisId());
					gisDataUpdError_dto.setSubStationCode(gisData.getSubStationCode());
					gisDataUpdError_dto.setBinderNumber(gisData.getBinderNumber());
					gisDataUpdError_dto.setSubDivCodeCcb(gisData.getSubDivCodeCcb());
					gisDataUpdError_dto.setDtrgisId(gisData.getDtrgisId());
					gisDataUpdError_dto.setDtrCode(gisData.getDtrCode());
					gisDataUpdError_dto.setTownCode(gisData.getTownCode());

					gisDataUpdError_dto.setGisStatus(REMOVE);
					gisDataUpdError_dto.setRemark("Duplicate PER id found in CCB");
					gisDataUpdError_dto.setSubStationCode(gisData.getSubStationCode());
					try {
						// A failure to write the error row is only logged, and processing of the
						// remaining rows continues.
						gisDataUpdError_dto.newEntity();
					} catch (Exception e) {
						logger.info("*****" + e.getMessage());
					}
					accountIdSet.remove(gis_acct_id);
				}
			} else {
				// This SQL update runs for rows whose account is not found in CCB.
				try {
					queryAccountPerson = new StringBuilder();
					queryAccountPerson.append(new StringBuilder("update cm_gis_data set REMARKS='").append(gisErrorMsg)
							.append("', gis_status='E' where GISID=:gisId").toString());
					updateGis(queryAccountPerson, null, gisData.getId().getIdValue());
				} catch (Exception e) {
					logger.info("*****" + e.getMessage());
				}
			}
		}

		List<String> accountIdGisList = new ArrayList<String>(accountIdSet);
		return accountIdGisList;

	}

	// for SDO field : To find out Gis_acct_id from
	// SubdivCode_ccb+Binder_number+legacy_accountNumber
	public List<String> validationAndProcessingOnSDO() {

		// Handles rows in status S. It derives each row's account id from subdivision, binder and
		// legacy account number, and on a match sets the row to P with that account id by SQL.
		// Rows with no match get an E error row and are set to C. Returns the account ids left
		// after the same duplicate check as the GIS_ACCT_ID pass.
		String queryString = null;
		Query<CmGisData> query = null;
		StringBuilder queryAccountPerson = null;
		CmGisUpdErrors_DTO gisDataUpdError_dto = null;

		logger.info("*** Start TimeStamp- validationAndProcessingOnSDO() *** :" + new Timestamp(System.currentTimeMillis()));

		// Four fields must be non-null and the status must be S; subDivCodeCcb is not required.
		queryString = "from CmGisData gd where gd.subStationCode IS NOT NULL and gd.binderNumber IS NOT NULL and gd.legacyAccountNumber IS NOT NULL and gd.groupCode IS NOT NULL and gd.gisStatus='S'";
		query = createQuery(queryString);

		Iterator<CmGisData> gisDataIterator = query.list().iterator();

		Set<String> accountIdSet = new HashSet<String>();

		while (gisDataIterator.hasNext()) {
			CmGisData gisData = gisDataIterator.next();

			String gis_acct_id = null;

			// subDivCodeCcb is not in the query filter, so a null value is taken as empty.
			String subDivCodeCcb = notNull(gisData.getSubDivCodeCcb()) ? ((gisData.getSubDivCodeCcb()).toString()).trim() : "";
			
			String groupCode = gisData.getGroupCode().trim();
			String binderNumber = gisData.getBinderNumber().trim();
			String legacyAccountNumber = gisData.getLegacyAccountNumber().trim();
			// Example: "12", "B7" and "L99" join to "12B7L99".
			String personIdNumber = subDivCodeCcb + binderNumber + legacyAccountNumber;

			// Matches LEGACTNO person numbers with characters 6 to 8 removed, so a stored
			// "ABCDE123FGH" compares as "ABCDEFGH". The loop keeps the account of the last row
			// returned.
			String getAcctQuery = "select acper.acct_id from ci_acct_per acper where per_id = (select pid.per_id from ci_per_id pid where substr(per_id_nbr,1,5)||substr(per_id_nbr,9)=:personIdNumber "
					+ " and pid.id_type_cd='LEGACTNO')";
			PreparedStatement preparedStatementAcctQuery = null;
			preparedStatementAcctQuery = createPreparedStatement(getAcctQuery);
			try {
				preparedStatementAcctQuery.bindString("personIdNumber", personIdNumber, "PER_ID_NBR");
				Iterator<SQLResultRow> result = preparedStatementAcctQuery.iterate();
				while (result.hasNext()) {

					SQLResultRow resultVal = result.next();
					gis_acct_id = resultVal.get("ACCT_ID").toString();
				}
			} catch (Exception e) {
				// A failing lookup is swallowed and gis_acct_id stays null, which sends the row to
				// the error branch.
				e.getMessage();
			} finally {
				preparedStatementAcctQuery.close();
			}

			if (!isBlankOrNull(gis_acct_id)) {

				logger.info("*** Start TimeStamp- validationAndProcessingOnSDO()- updateGis ***" + new Timestamp(System.currentTimeMillis()));
				queryAccountPerson = new StringBuilder();
				queryAccountPerson
						.append("update cm_gis_data set gis_acct_id=:gisAcctId, gis_status='P' where GISID=:gisId");
				// The account id is written by SQL on the table row only; the gisData object read
				// above still holds the old value.
				updateGis(queryAccountPerson, gis_acct_id, gisData.getId().getIdValue());
				logger.info("*** End TimeStamp- validationAndProcessingOnSDO()- updateGis ***" + new Timestamp(System.currentTimeMillis()));

			} else {

				// A row with no matching account gets an error row with status E and the
				// gisErrorMsg remark.
				gisDataUpdError_dto = new CmGisUpdErrors_DTO();
				gisDataUpdError_dto.setBatchId(gisData.getBatchId());
				gisDataUpdError_dto.setFeederId(gisData.getFeederId());
				gisDataUpdError_dto.setGisAcctId(gisData.getGisAcctId());
				gisDataUpdError_dto.setGisId(gisData.getId().getIdValue());
				gisDataUpdError_dto.setGroupCode(gisData.getGroupCode());
				gisDataUpdError_dto.setLegacyAccountNumber(gisData.getLegacyAccountNumber());
				gisDataUpdError_dto.setMigrationDate(getSystemDateTime().getDate());
				gisDataUpdError_dto.setPolegisId(gisData.getPolegisId());
				gisDataUpdError_dto.setSubStationCode(gisData.getSubStationCode());
				gisDataUpdError_dto.setBinderNumber(gisData.getBinderNumber());
				gisDataUpdError_dto.setSubDivCodeCcb(gisData.getSubDivCodeCcb());
				gisDataUpdError_dto.setDtrgisId(gisData.getDtrgisId());
				gisDataUpdError_dto.setDtrCode(gisData.getDtrCode());
				gisDataUpdError_dto.setTownCode(gisData.getTownCode());
				gisDataUpdError_dto.setGisStatus(Error);
				gisDataUpdError_dto.setRemark(gisErrorMsg);
				gisDataUpdError_dto.setSubStationCode(gisData.getSubStationCode());
				try {
					gisDataUpdError_dto.newEntity();

					// The source row is set to C, so it is not selected again by the status S
					// query or the status P work query.
					queryAccountPerson = new StringBuilder();
					queryAccountPerson.append(new StringBuilder("update cm_gis_data set REMARKS='").append(gisErrorMsg)
							.append("', gis_status='C' where GISID=:gisId").toString());
					updateGis(queryAccountPerson, null, gisData.getId().getIdValue());

				} catch (Exception e) {
					logger.info("*****" + e.getMessage());

				}

			}

			// The duplicate check runs for every row after its update, and only ids whose account
			// exists are counted.
			if (notNull(new Account_Id(gis_acct_id).getEntity())) {

				if (!accountIdSet.add(gis_acct_id)) {

					gisDataUpdError_dto = new CmGisUpdErrors_DTO();
					gisDataUpdError_dto.setBatchId(gisData.getBatchId());
					gisDataUpdError_dto.setFeederId(gisData.getFeederId());
					// The error row copies the account id stored on the row, not the one just
					// looked up.
					gisDataUpdError_dto.setGisAcctId(gisData.getGisAcctId());
					gisDataUpdError_dto.setGisId(gisData.getId().getIdValue());
					gisDataUpdError_dto.setGroupCode(gisData.getGroupCode());
					gisDataUpdError_dto.setLegacyAccountNumber(gisData.getLegacyAccountNumber());
					gisDataUpdError_dto.setMigrationDate(getSystemDateTime().getDate());
					gisDataUpdError_dto.setPolegisId(gisData.getPolegisId());
					gisDataUpdError_dto.setSubStationCode(gisData.getSubStationCode());
					gisDataUpdError_dto.setBinderNumber(gisData.getBinderNumber());
					gisDataUpdError_dto.setSubDivCodeCcb(gisData.getSubDivCodeCcb());
					gisDataUpdError_dto.setDtrgisId(gisData.getDtrgisId());
					gisDataUpdError_dto.setDtrCode(gisData.getDtrCode());
					gisDataUpdError_dto.setTownCode(gisData.getTownCode());
					gisDataUpdError_dto.setGisStatus(REMOVE);
					gisDataUpdError_dto.setRemark("Duplicate PER id found in CCB");
					gisDataUpdError_dto.setSubStationCode(gisData.getSubStationCode());
					try {
						CmGisUpdErrors dataUpdError = gisDataUpdError_dto.newEntity();
						logger.info("*******" + (dataUpdError.getId()));
					} catch (Exception e) {
						logger.info("*****" + e.getStackTrace());
					}

					// Removing the id follows the same alternating rule as the GIS_ACCT_ID pass,
					// so a third repeat is accepted again.
					accountIdSet.remove(gis_acct_id);
				}
			}

		}

		List<String> accountIdGisList = new ArrayList<String>(accountIdSet);
		logger.info("*** End TimeStamp- validationAndProcessingOnSDO() ***" + new Timestamp(System.currentTimeMillis()));
		return accountIdGisList;
	}

	/**
	 * Runs an update statement with no bind variables; any exception during execution is
	 * swallowed.
	 */
	private void updateGis(StringBuilder query) {
		PreparedStatement preparedStatement = null;
		try {
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.executeUpdate();
		} catch (Exception e) {
			e.getMessage();
		} finally {
			preparedStatement.close();
		}
	}

	/**
	 * Binds gisAcctId only when it is non-null, so statements without a :gisAcctId variable are
	 * called with null. Every statement must bind :gisId, and any execution failure is swallowed.
	 */
	private void updateGis(StringBuilder query, String gisAcctId, String gisId) {
		PreparedStatement preparedStatement = null;
		try {
			preparedStatement = createPreparedStatement(query.toString());
			if (gisAcctId != null) {
				preparedStatement.bindString("gisAcctId", gisAcctId, "GIS_ACCT_ID");
			}
			preparedStatement.bindString("gisId", gisId, "GISID");
			preparedStatement.executeUpdate();
		} catch (Exception e) {
			e.getMessage();
		} finally {
			preparedStatement.close();
		}
	}

}
