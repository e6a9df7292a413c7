/*
 * Issues a one-time password for posting an adjustment and queues it as outbound email and/or SMS
 * messages. read first loads the intimation type and expiry minutes from feature configuration.
 * With no USER_ID header it always generates a fresh password for the context user; otherwise it
 * reuses that user's newest active CM_OTP row while it is younger than the expiry, and generates a
 * new one when it is not. sendOTP builds one SOAP envelope per channel in the shared soapURL
 * buffer and sets OUTBND_MSG_TYP, and setOutboundMsg reads both fields, so it must run right after
 * each envelope is built.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.HostSettings;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

import org.apache.commons.lang3.RandomStringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmOneTimePassGenerator extends CmOneTimePassGenerator_Gen {
	private static final Logger logger = LoggerFactory
			.getLogger(CmOneTimePassGenerator.class);

	DataElement dataElement;
	String SOURCESYSTEMID = "CCB";
	String TXID = "utility";
	String BUSINESSID = "utility123";
	String USERNAME = HostSettings.get("notify.ws.user", "");
	String USERPWD = HostSettings.get("notify.ws.password", "");
	String FROMADDR = "no-reply@online.utility.example";
	String BUSINESS_OBJECT = "CM_EMAILORSMS";
	String EXTERNAL_SYSTEM = "CM_EMAILORSMS";
	String OUTBND_MSG_TYP = "CM_EMAIL";
	String PROCESS_METHOD = "XAI";
	String phoneNum;
	/**
	 * min and max bound the SMS code to eight digits: nextInt(max - min + 1) + min yields 10000000
	 * through 99999999.
	 */
	int min = 10000000;
	int max = 99999999;
	/**
	 * Shared between sendOTP and setOutboundMsg; each channel clears it with setLength(0) before
	 * appending, so an email envelope never leaks into the SMS one.
	 */
	StringBuffer soapURL = new StringBuffer();
	String intimType; 
	String otpToSend;
	String date;
	long diffMinutes;
	/**
	 * Minutes a stored password stays reusable, taken from the OTPE option; it stays 0 when that
	 * option is absent.
	 */
	int expireTime;
	String loginUser;

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		dataElement = new DataElement();
		loginUser = getInputHeader().get(STRUCTURE.HEADER.USER_ID);
		// get the intimation type and expiry time from feature configuration

		retrieveFeatureConfiguration();
		// Without a header user the context user is used, and a new password is always generated
		// and stored, with no reuse check.
		if (StringUtilities.isEmptyOrNull(loginUser)) {
			User user = getActiveContextUser();
			otpToSend = generateOTP(user, intimType);
			if (!isBlankOrNull(otpToSend)) {
				sendOTP(intimType, user, otpToSend);
			}
		} else {
			User_Id user_id = new User_Id(loginUser);

			User user = user_id.getEntity();
			// Rows come newest first, so firstRow gives the latest active password for the user.
			PreparedStatement prpotp = createPreparedStatement("SELECT * FROM CM_OTP WHERE USER_ID=:userId"
					+ " " + "AND OTP_FLG='A' " + "ORDER BY OTP_TIME DESC");
			prpotp.bindString("userId", loginUser, "USER_ID");
			SQLResultRow row = prpotp.firstRow();

			// With no row, date keeps its earlier value (null on a new instance); parsing null
			// then fails into the catch below and leaves d1 null.
			if (notNull(row)) {
				date = row.getString("OTP_TIME").trim();
				otpToSend = row.getString("OTP").trim();
			}

			Date dt = new Date();
			// Both stamps use the pattern generateOTP stores, so the age has one-second
			// resolution; stored 10:00:00 and now 10:04:30 gives diff 270000 ms.
			SimpleDateFormat ft = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
			String otpdate = ft.format(dt);
			Date d1 = null;
			Date d2 = null;
			try {
				d1 = ft.parse(date);
				d2 = ft.parse(otpdate);
			} catch (Exception e) {
				logger.error(e);
			}
			// without an earlier one time password it counts as expired
			long diff = (d1 == null || d2 == null) ? Long.MAX_VALUE : d2.getTime() - d1.getTime();
			logger.info("the difference is   " + diff);

			// Integer division truncates: 270000 ms becomes 4 minutes, and with expireTime 5 that
			// password is resent, while at 5 full minutes a new one is made.
			diffMinutes = diff / (60 * 1000);
			logger.info(diffMinutes + " minutes, ");

			// Reuse resends the stored password without inserting another row.
			if (diffMinutes < expireTime) {
				sendOTP(intimType, user, otpToSend);
			} else {
				otpToSend = generateOTP(user, intimType);
				if (!isBlankOrNull(otpToSend)) {
					sendOTP(intimType, user, otpToSend);
				}
			}

		}

		// The caller gets back the intimation type that decided the channels, whichever branch
		// ran.
		dataElement.put(STRUCTURE.OTP_INTIM_TYP_LBL, intimType);
		return dataElement;

	}
	
/**
 * Scans every option of the ADJ_OTP_AUTH configuration: OTPI sets intimType and OTPE is parsed as
 * an int, so a non-numeric value throws NumberFormatException. A later option of the same type
 * overwrites an earlier one, and without an OTPI option intimType stays null.
 */
private void retrieveFeatureConfiguration() {
	FeatureConfiguration_Id featureConfiguration_Id = new FeatureConfiguration_Id(
			"ADJ_OTP_AUTH");
	FeatureConfiguration fc = featureConfiguration_Id.getEntity();

	Set fcSet = fc.getOptions().asSet();
	Iterator fcIterator = fcSet.iterator();
	while (fcIterator.hasNext())

	{
		FeatureConfigurationOption option = (FeatureConfigurationOption) fcIterator
				.next();

		if (option.fetchIdOptionType().equalsIgnoreCase("OTPI"))
			intimType = option.getValue();
if (option.fetchIdOptionType().equalsIgnoreCase("OTPE"))
	expireTime = Integer.parseInt(option.getValue());
	}
}
	// get the phone number for user from the user's characteristics

	private String retrievePhoneNumber(User currentUser) {
		// Takes the ad hoc value of the first USERPHNR characteristic; when none exists or it is
		// blank, an error is added and the blank value is returned.
		String phNumber = "";
		
		Set<UserCharacteristic> userInfo = currentUser
				.getCharacteristics().asSet();
		Iterator iterator = userInfo.iterator();
		while (iterator.hasNext()) {
			UserCharacteristic userChars = (UserCharacteristic) iterator
					.next();
			if (userChars.getId().getCharacteristicTypeId().getIdValue().equals("USERPHNR")) {
				phNumber = userChars.getAdhocCharacteristicValue();
				break;
			}

		}
		if (isBlankOrNull(phNumber)) {
			addError(MessageRepository.otpMessage("SMS Cannot be sent, Please provide your phone number!"));
		}
		return phNumber;

	}

	private String retrieveEmailId(User currentUser) {
		String email = "";
		// The address is trimmed before the blank check, so an address of only spaces counts as
		// missing.
		email = currentUser.getEmailAddress().trim();

		logger.info("the user email id is ****"+email);

		if (isBlankOrNull(email)) {
			addError(MessageRepository.otpMessage("Email Cannot be sent, Please provide your Email Id"));
		}

		return email;

	}

	/**
	 * EMAIL gives 8 characters drawn from the 34-character alphabet, since start 0 and end 34 span
	 * the whole array. SMS gives 8 digits. BOTH gives 16 characters, 8 digits followed by 8
	 * letters, because letters-only with no character array and a 0..0 range picks from the
	 * default range. Any other type leaves otp empty, and the row is still inserted.
	 */
	private String generateOTP(User currentUser, String intimationType) {
		String otp = "";

		Date dt = new Date();
		SimpleDateFormat ft = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		String date = ft.format(dt);

		if (intimationType.equals("EMAIL")) {
			otp = RandomStringUtils.random(8, 0, 34, true, true,
					"abcdefghijklmnpqrstuvwxyz123456789".toCharArray(), new SecureRandom());
		} else if (intimationType.equals("SMS")) {
			Random rand = new SecureRandom();
			otp = String.valueOf(rand.nextInt(max - min + 1) + min);

		}

		else if (intimationType.equals("BOTH")) {
			String emailOtp = RandomStringUtils.random(8, 0, 0, true, false, null, new SecureRandom());
			Random rand = new SecureRandom();
			String smsOtp = String.valueOf(rand.nextInt(max - min + 1) + min);
			otp = smsOtp + emailOtp;
		}

		// Column order matches what read queries: user id, password, timestamp in the MM/dd/yyyy
		// HH:mm:ss pattern read parses, and active flag A.
		String query = "insert into cm_otp values('"
				+ currentUser.getId().getIdValue().trim() + "','" + otp
				+ "','" + date + "','A')";

		PreparedStatement updateTenderControl = createPreparedStatement(query);
		updateTenderControl.execute();

		return otp;
	}

	/**
	 * Returns true when at least one channel was queued, and false for any type other than EMAIL,
	 * SMS or BOTH.
	 */
	private boolean sendOTP(String intimationType, User currentUser, String otp) {

		String subject = "One Time Password";
		String content1 = otp;
		String content2 = otp;
		String text = "Your One Time Password to Post Adjustment is ";
		boolean flag = false;
		// For BOTH the 16-character value is split: content1, the 8 digits, goes in the SMS and
		// content2, the 8 letters, goes in the email. For example, 12345678abcdEFgh sends 12345678
		// by SMS and abcdEFgh by email. Any other type keeps the whole value for both.
		if (intimationType.equals("BOTH")) {
			content1 = otp.substring(0, 8);
			content2 = otp.substring(8, 16);

		}

		if (intimationType.equalsIgnoreCase("EMAIL")
				|| intimationType.equalsIgnoreCase("BOTH")) {
			String emailId = retrieveEmailId(currentUser);
			// Set before setOutboundMsg, which copies this field into the outbound message type.
			OUTBND_MSG_TYP = "CM_EMAIL";

			// Prepare the message
			// Construct the SOAP URL
			soapURL.setLength(0);
			soapURL.append("<soapenv:Envelope xmlns:soapenv=");
			soapURL.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
			soapURL
					.append(" xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\" ");
			soapURL
					.append("xmlns:ema=\"http://www.utility.example/Service/EmailNotify/1.0/EmailNotify.wsdl\">");
			soapURL.append(" <soapenv:Header> ");
			soapURL.append("  <com:TransactionReference> ");
			soapURL.append("  <com:SourceSystemId>" + SOURCESYSTEMID
					+ "</com:SourceSystemId> ");
			soapURL.append(" <com:TxID>" + TXID + "</com:TxID> ");
			soapURL.append(" <com:BusinessID>" + BUSINESSID
					+ "</com:BusinessID>  ");
			soapURL.append(" </com:TransactionReference> ");
			soapURL
					.append(" <wsse:Security  xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">  ");
			soapURL
					.append("  <wsse:UsernameToken  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">  ");
			soapURL.append(" <wsse:Username>" + USERNAME + "</wsse:Username>  ");
			soapURL
					.append("  <wsse:Password  Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">"
							+ USERPWD + "</wsse:Password>  ");
			soapURL.append("  </wsse:UsernameToken>  ");
			soapURL.append(" </wsse:Security> ");
			soapURL.append("  </soapenv:Header>  ");
			soapURL
					.append("<soapenv:Body><ema:EmailRequest><com:From>");
			soapURL.append(FROMADDR);
			soapURL.append("</com:From>");

			// A comma-separated address value becomes one To element per entry.
			String[] splitString = emailId.split(",");
			 


			for (String split : splitString) {
				soapURL.append("<com:To>" + split + "</com:To>");
			}
			soapURL.append("<com:Subject>");
			soapURL.append(subject);
			soapURL
					.append("</com:Subject> <com:ContentType>text/plain</com:ContentType><com:Content>");
			soapURL.append(text + content2);
			soapURL
					.append("</com:Content></ema:EmailRequest></soapenv:Body></soapenv:Envelope>");

			logger.info("the email soap message is prepared");
			setOutboundMsg();
			flag = true;
		}
		if (intimationType.equalsIgnoreCase("SMS")
				|| intimationType.equalsIgnoreCase("BOTH")) {
			// This local shadows the phoneNum field, and the field stays unused here.
			String phoneNum = retrievePhoneNumber(currentUser);
			OUTBND_MSG_TYP = "CM_SMS";
			// Prepare the message
			// Construct the SOAP URL
			soapURL.setLength(0);
			soapURL
					.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
							+ " xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\"");
			soapURL
					.append(" xmlns:sms=\"http://www.utility.example/Service/SMSNotify/1.0/SMSNotify.wsdl\">");
			soapURL.append("<soapenv:Header>");
			soapURL
					.append(" <com:TransactionReference xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\">");
			soapURL.append("<com:SourceSystemId>" + SOURCESYSTEMID
					+ "</com:SourceSystemId>");
			soapURL.append(" <com:TxID>" + TXID + "</com:TxID>");
			soapURL.append(" <com:BusinessID>" + BUSINESSID
					+ "</com:BusinessID>");
			soapURL.append(" </com:TransactionReference>");
			soapURL
					.append("<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
			soapURL
					.append(" <wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
			soapURL.append(" <wsse:Username>" + USERNAME + "</wsse:Username>");
			soapURL
					.append("  <wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">"
							+ USERPWD + "</wsse:Password>");
			soapURL.append("  </wsse:UsernameToken>");
			soapURL.append(" </wsse:Security>");
			soapURL.append("   </soapenv:Header>");
			soapURL
					.append("<soapenv:Body><sms:SingleSMSRequest><com:Message><com:Text>");
			soapURL.append(text + content1);
			soapURL.append("</com:Text><com:SMS><com:From>");
			soapURL.append(FROMADDR);
			soapURL.append("</com:From>");

			// A comma-separated phone value becomes one To element per number, as for email.
			String[] splitString = phoneNum.split(",");

			for (String split : splitString) {
				soapURL.append("<com:To>" + split + "</com:To>");

			}
			soapURL
					.append("<com:SendAt>201106272210</com:SendAt></com:SMS></com:Message>");
			soapURL
					.append("</sms:SingleSMSRequest></soapenv:Body></soapenv:Envelope>");

			// the message is prepared and to be set in Outbound message
			setOutboundMsg();
			flag = true;
			// For BOTH this runs after the email branch, so two outbound messages are added.
			return flag;

		}
		return flag;

	}

	/**
	 * Wraps the current soapURL text and OUTBND_MSG_TYP into a CM_EMAILORSMS document with status
	 * P, processing method XAI and the current system time. It adds that document through the
	 * dispatcher between startChanges and saveChanges. An ApplicationError from the add is turned
	 * into a user error and logged instead of propagating.
	 */
	private void setOutboundMsg() {
		try {
			startChanges();

			Document emailDoc = DocumentHelper.createDocument();
			Element emailEle = emailDoc.addElement(BUSINESS_OBJECT);
			emailEle.addElement("outboundMessageId");
			emailEle.addElement("notificationExternalId").addText(
					EXTERNAL_SYSTEM);
			emailEle.addElement("outboundMsgtype").addText(OUTBND_MSG_TYP);
			emailEle.addElement("processingMethod").addText(PROCESS_METHOD);
			emailEle.addElement("outboundMsgstatus").addText("P");
			emailEle.addElement("creationDateTime").addText(
					getSystemDateTime().toString());
			emailEle.addElement("xmlSource").addText(soapURL.toString());

			Document result = BusinessObjectDispatcher.add(emailDoc);
			logger.info("result values is"+result);
			saveChanges();
		}

		catch (ApplicationError e) {
			addError(MessageRepository.otpMessage("Password Cannot be sent"));
			logger.error(e);

			}

	}

}
