/*
 * Checks an 18-character national ID number. The first 17 characters must all be digits; each is
 * multiplied by its weight and the products are summed. The sum modulo 11 selects the expected
 * final character, and the real last character must match it, ignoring case. idCard must not be
 * null.
 */
package unnamed;

public final class IdCardValidator
{
	/**
	 * One weight for each of the 17 leading digits, in order.
	 */
	private static final int[] checkWeights = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };

	/**
	 * 验证身份证号合法性
	 */
	public static boolean isValidIdCard(String idCard)
	{
		String head, tail;
		char[] c;
		int[] t;
		int sum;
		String mod;

		// 身份证号码一共18位
		if (idCard.length() != 18)
		{
			return false;
		}
		// 身份证号码前17位
		head = idCard.substring(0, 17);
		// 身份证号码最后一位
		tail = idCard.substring(17, 18);

		if (head == null || "".equals(head))
		{
			return false;
		}
		// Only the first 17 characters must be digits. The 18th may also be x or X.
		if (!head.matches("^[0-9]*$"))
		{
			return false;
		}

		c = head.toCharArray();

		if (c == null)
		{
			return true;
		}

		int len = head.length();

		try
		{
			t = new int[c.length];

			int index = 0;
			for (char c1 : c)
			{
				t[index] = Integer.parseInt(String.valueOf(c1));
				index++;
			}

			sum = 0;

			if (checkWeights.length != t.length)
			{
				sum = 0;
			}
			else
			{
				// Only equal indexes add to the sum, so this computes the sum of t[i] times
				// checkWeights[i].
				for (int index_ti = 0; index_ti < t.length; index_ti++)
				{
					for (int index_weights = 0; index_weights < checkWeights.length; index_weights++)
					{
						if (index_ti == index_weights)
						{
							sum += t[index_ti] * checkWeights[index_weights];
						}
					}
				}
			}

			// For example, with 1 followed by sixteen zeros, the sum is 1 times 7, which is 7. 7
			// modulo 11 is 7, so the expected last character is "5", and "100000000000000005"
			// passes.
			switch (sum % 11)
			{
				case 10:
					mod = "2";
					break;
				case 9:
					mod = "3";
					break;
				case 8:
					mod = "4";
					break;
				case 7:
					mod = "5";
					break;
				case 6:
					mod = "6";
					break;
				case 5:
					mod = "7";
					break;
				case 4:
					mod = "8";
					break;
				case 3:
					mod = "9";
					break;
				case 2:
					mod = "x";
					break;
				case 1:
					mod = "0";
					break;
				case 0:
					mod = "1";
					break;
				default:
					mod = null;
					break;
			}

			// 返回的mod值为验证码，与传入的idCard(18位)的最后的值对比即可
			if (mod == null)
			{
				return false;
			}
			else if (!tail.equalsIgnoreCase(mod))
			{
				return false;
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return true;
	}
}
