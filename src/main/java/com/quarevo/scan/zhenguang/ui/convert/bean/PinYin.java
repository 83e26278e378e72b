/*
 * Converts a string to lowercase pinyin, one character at a time with no separator; a null input
 * throws.
 */
package com.quarevo.scan.zhenguang.ui.convert.bean;

import com.github.promeg.pinyinhelper.Pinyin;

public class PinYin {
   public static String getPinYin(String inputString) {
      StringBuilder output = new StringBuilder();
      for (char currentChar : inputString.toCharArray()) {
         output.append(Pinyin.toPinyin(currentChar));
      }
      return output.toString().toLowerCase();
   }
}
