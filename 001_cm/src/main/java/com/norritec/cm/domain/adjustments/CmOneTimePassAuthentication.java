/*
 * Checks a one-time password entered for a user and returns an empty data element, reporting each
 * failure through addError. read picks the password from the header according to the intimation
 * type and loads the expiry minutes from a feature configuration. It then takes the newest CM_OTP
 * row for that user and password and accepts it only if its flag is 'A' and it is not older than
 * the expiry. After every outcome it sets the flag of the matching rows to 'I' through
 * updateOtpFlag. The instance fields hold the result of each step, so they are overwritten on
 * every call.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.HostSettings;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

public class CmOneTimePassAuthentication extends CmOneTimePassAuthentication_Gen {
	private final static Logger logger = LoggerFactory.getLogger(CmOneTimePassAuthentication.class);
	DataElement dataElement;
	DataElement root;
	String SOURCESYSTEMID = "CCB";
	String TXID = "acme";
	String BUSINESSID = "acme123";

	String USERNAME = HostSettings.get("notify.ws.user", "");
	String USERPWD = HostSettings.get("notify.ws.password", "");
	String FROMADDR = "no-reply@acmeonline.example";
	String BUSINESS_OBJECT = "CM_EMAILORSMS";
	String EXTERNAL_SYSTEM = "CM_EMAILORSMS";
	String OUTBND_MSG_TYP = "CM_EMAIL";
	String PROCESS_METHOD = "XAI";
	long diffMinutes;
	/**
	 * Expiry in minutes, taken from the OTPE option; if no such option exists it stays 0, so an
	 * entry one full minute old already counts as expired.
	 */
	int expireTime;

	String intimType;
	private String otp;
	StringBuffer soapURL = new StringBuffer();

	protected DataElement read(PageHeader pageHeader) throws ApplicationError {

		dataElement = new DataElement();
		User_Id user;
		String user_id;
		String otpFlag = "";
		String ottime = "";
		user = new User_Id(getInputHeader().get(STRUCTURE.HEADER.USER_ID));
		user_id = user.getTrimmedValue().trim();

		logger.info(user_id + "*****");

		// For any type other than EMAIL, SMS or BOTH, otp is not reassigned and keeps the value
		// from an earlier call on this instance, or null.
		intimType = getInputHeader().get(STRUCTURE.HEADER.OTP_INTIM_TYP_LBL);

		if (intimType.equals("EMAIL")) {
			otp = getInputHeader().get(STRUCTURE.HEADER.OTP_EMAIL);
		} else if (intimType.equals("SMS")) {

			otp = getInputHeader().get(STRUCTURE.HEADER.OTP_SMS);

		} else if (intimType.equals("BOTH")) {
			// For BOTH, the SMS value comes first, followed by the email value, so the stored
			// password must be that joined string.
			otp = getInputHeader().get(STRUCTURE.HEADER.OTP_SMS) + getInputHeader().get(STRUCTURE.HEADER.OTP_EMAIL);
		}

		retrieveFeatureConfiguration();

		PreparedStatement prpotp = this
				.createPreparedStatement("SELECT * FROM CM_OTP WHERE USER_ID=:userId AND "
						+ "OTP=:otp ORDER BY OTP_TIME DESC");
		prpotp.bindString("userId", user_id, "USER_ID");
		prpotp.bindString("otp", otp, "OTP");

		SQLResultRow row = prpotp.firstRow();
		if (notNull(row)) {
			otpFlag = row.getString("OTP_FLG").trim();
			// Only flag 'A' is accepted, and any other flag value gives the "Password Already
			// Used" error.
			if (otpFlag.equals("A")) {
				ottime = row.getString("OTP_TIME").trim();
				Date dt = new Date();
				// Both the stored time and the current time go through this one pattern, so
				// OTP_TIME must be stored as text in it, and the comparison is to the second.
				SimpleDateFormat ft = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
				String otpdate = ft.format(dt);
				Date d1 = null;
				Date d2 = null;

				try {
					d1 = ft.parse(ottime);
					d2 = ft.parse(otpdate);
				} catch (Exception e) {
					logger.error(e);
				}

				// in milliseconds
				long diff = d2.getTime() - d1.getTime();

				logger.info("the difference is   " + diff);

				// Integer division truncates: 5 min 59 s is 359000 ms, which gives 5, so with
				// expireTime 5 that entry passes and only 6 full minutes fails.
				diffMinutes = diff / (60 * 1000);

				logger.info(diffMinutes + " minutes, ");
				if (diffMinutes > expireTime) {
					// expire otp

					addError(MessageRepository.otpMessage("Your password is expired, Try Again"));
					logger.info("expired");
				} else {

					logger.info("success");
				}
			} else {

				addError(MessageRepository.otpMessage("Password Already Used"));

			}

		}

		else {
			addError(MessageRepository.otpMessage("Please try again"));
			logger.info("No match found");
		}

		// Runs after success, expiry, a wrong flag or no match, so a checked password cannot pass
		// a second time.
		if (updateOtpFlag(user_id, otp) > 0) {
			logger.info("flag updated");
		}
		return dataElement;

	}

	private void retrieveFeatureConfiguration() {

		// Options are read from the ADJ_OTP_AUTH configuration, and only the option type OTPE is
		// used, matched without regard to case.
		FeatureConfiguration_Id featureConfiguration_Id = new FeatureConfiguration_Id("ADJ_OTP_AUTH");

		FeatureConfiguration fc = featureConfiguration_Id.getEntity();

		// Set of children
		Set<FeatureConfigurationOption> childrenSets = fc.getOptions().asSet();

		Iterator<FeatureConfigurationOption> iterator = childrenSets.iterator();

		while (iterator.hasNext()) {

			FeatureConfigurationOption fcOption = iterator.next();

			if (fcOption.fetchIdOptionType().equalsIgnoreCase("OTPE")) {
				// A non-numeric option value makes parseInt throw a NumberFormatException; with
				// several OTPE options, the last one the set's iterator yields wins.
				expireTime = Integer.parseInt(fcOption.getValue());
			}

		}

	}

	/**
	 * Returns the number of rows changed, which is 0 when no row matches the user and password.
	 */
	public int updateOtpFlag(String userId, String otp) {

		PreparedStatement expireOTPQuery = createPreparedStatement(
				"UPDATE CM_OTP SET OTP_FLG='I' WHERE USER_ID=:userId AND OTP=:otp");
		expireOTPQuery.bindString("userId", userId, "USER_ID");
		expireOTPQuery.bindString("otp", otp, "OTP");

		int i = expireOTPQuery.executeUpdate();

		// The statement is closed before the count is returned.
		expireOTPQuery.close();

		return i;

	}

}
