/*
 * Defines user-facing validation messages as an enum. Each constant overrides the abstract
 * getErrorName to return its own fixed text, so callers pass an Errors value around and ask it for
 * the message to show. The constants cover empty or invalid user names, first and last names,
 * passwords, emails and mobile numbers.
 */
package com.calrolin.utils.varnamala;

public class ErrorConstants {

	public enum Errors {

		ENTER_USER_NAME {
			public String getErrorName() {
				return "Enter user name";
			}
		},

		USERNAME_NOT_VALID {
			public String getErrorName() {
				return "Only Alphabets and spaces are allowed. Should start and end with alphabets and length should be min 4 chars and max 20 chars";
			}
		},

		FIRST_NAME_NOT_VALID {
			public String getErrorName() {
				return "FirstName not valid";
			}
		},

		LAST_NAME_NOT_VALID {
			public String getErrorName() {
				return "LastName not valid";
			}
		},

		ENTER_LAST_NAME {
			public String getErrorName() {
				return "Enter last name";
			}
		},

		PASSWORD_NOT_MATCHING {
			public String getErrorName() {
				return "new password and confirm password are not matching";
			}
		},

		PASSWORD_NOT_VALID {
			public String getErrorName() {
				return "Password is invalid.Alphabets, Numerics and special characters (!@#$%^&) allowed. Should start with alphanumerics, contain atleast 1 alphabet, 1 numeric and 1 special character";
			}
		},

		ENTER_EMAIL_ID {
			public String getErrorName() {
				return "Enter Email";
			}
		},

		EMAIL_NOT_VALID {
			public String getErrorName() {
				return "Email not valid";
			}
		},

		MOBILE_NO_VALID {
			public String getErrorName() {
				return "MobileNumber not valid . Min and Max length should be 8 and 10 respectively.";
			}
		},

		ENTER_MOBILE_NUMBER {
			public String getErrorName() {
				return "Enter mobile number";
			}
		},

		ENTER_FIRST_NAME {
			public String getErrorName() {
				return "Enter first name";
			}
		};

		/**
		 * Abstract, so every constant must supply its own body. A new constant added without one
		 * fails to compile.
		 */
		public abstract String getErrorName();
	}

}
