/*
 * Filters each edit to a JavaFX text input and checks the finished text by chaining operators that
 * do both jobs. CombinedFormatter keeps an ordered list of operators. apply passes each
 * keystroke's change through them and rejects it at the first null. isValid asks every operator
 * whether the whole text is complete and acceptable. The nested operators restrict input to
 * partial IPv4 addresses, hex digits, a maximum length, or digits within a numeric range. The
 * get/set pairs find the first operator of a kind in the list and then create, update or remove
 * it, so the setters never add a second one of a kind.
 */
package tornadofx.controls.textfield;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.UnaryOperator;

import javafx.scene.control.TextFormatter;

public class CombinedFormatter implements UnaryOperator<TextFormatter.Change>, TextInputControllerValidator
{

    /**
     * Operators in the order they run; apply and isValid both walk this list, and the getters and
     * setters below search it for the first instance of each kind.
     */
    List<UnaryOperator<TextFormatter.Change>> changes = new ArrayList<>();

    public CombinedFormatter()
    {
    }

    @Override
    public boolean isValid(String text)
    {
        // An empty list gives true. Every operator in the list must also implement
        // TextInputControllerValidator, since each one is cast to it here.
        return changes.stream().allMatch(c -> {
            return ((TextInputControllerValidator) c).isValid(text);
        });
    }

    /**
     * Lets through only texts that can still grow into a dotted IPv4 address, but validates only
     * complete ones.
     */
    static class IPLimitation implements UnaryOperator<TextFormatter.Change>, TextInputControllerValidator
    {
        private final static String IPV4_PATTERN =
                "^" +
                        "(([0-9]|[1-9][0-9]|1[0-9][0-9]|2[0-4][0-9]|25[0-5])(\\.(?!$)|$)){4}" +
                        "$";

        String regex = makePartialIPRegex();

        public IPLimitation()
        {
        }

        @Override
        public TextFormatter.Change apply(TextFormatter.Change c)
        {
            String text = c.getControlNewText();
            // String.matches needs the whole text to match, so the regex needs no closing anchor;
            // returning null makes TextFormatter drop the edit.
            if (text.matches(regex)) return c;
            else return null;
        }

        // Matches IPv4 addresses that are still being typed, e.g. "192.168." or "10"
        private String makePartialIPRegex()
        {
            // Each block may be empty or up to three digits no higher than 255, so typing "256" is
            // refused at the third digit while "25" stays.
            String partialBlock = "(([01]?[0-9]{0,2})|(2[0-4][0-9])|(25[0-5]))";
            String subsequentPartialBlock = "((\\.(?!\\.))" + partialBlock + ")";
            // At most four blocks are allowed; the lookaheads forbid a leading dot and two dots in
            // a row.
            String ipaddress = partialBlock + "?" + subsequentPartialBlock + "{0,3}";
            return "^(?!\\.)" + ipaddress;
        }

        @Override
        public boolean isValid(String text)
        {
            return text.matches(IPV4_PATTERN);
        }
    }

    static class HexValidationFormatter implements TextInputControllerValidator, UnaryOperator<TextFormatter.Change>
    {
        private final static String HEXPattern = "[0-9a-fA-F]+";

        public HexValidationFormatter()
        {
        }

        @Override
        public boolean isValid(String text)
        {
            return text.matches(HEXPattern);
        }

        @Override
        public TextFormatter.Change apply(TextFormatter.Change change)
        {
            // Star, not plus, so the field may be emptied while typing; isValid still requires at
            // least one hex digit.
            if (!change.getControlNewText().matches("[0-9a-fA-F]*")) return null;
            return change;
        }
    }

    static class LengthLimitation implements UnaryOperator<TextFormatter.Change>, TextInputControllerValidator
    {

        private int max = Integer.MAX_VALUE;
        private int min = 0;

        public LengthLimitation(int max)
        {
            if (max < 0) throw new IllegalArgumentException("must: max >= 0");
            this.max = max;
        }

        public int getMax()
        {
            return max;
        }

        public void setMax(int max)
        {
            this.max = max;
        }

        @Override
        public TextFormatter.Change apply(TextFormatter.Change change)
        {
            // An edit whose result exceeds max is rejected whole rather than cut down: with max
            // 10, a paste that would make 12 characters is dropped.
            if (change.getControlNewText().length() > max) return null;
            return change;
        }

        @Override
        public boolean isValid(String text)
        {
            return text.length() <= max;
        }
    }

    static class NumberValidationFormatter implements TextInputControllerValidator, UnaryOperator<TextFormatter.Change>
    {
        private final static String numberPattern = "\\d+";

        private int max = Integer.MAX_VALUE;
        private int min = 0;

        public NumberValidationFormatter()
        {
        }

        @Override
        public boolean isValid(String text)
        {
            // min is checked only when it is above zero: with min 10, "5" fails and "12" passes;
            // an empty text fails the pattern.
            return text.matches(numberPattern) && (min <= 0 || Long.parseLong(text) >= min);
        }


        public int getMax()
        {
            return max;
        }

        public void setMax(int max)
        {
            this.max = max;
        }

        public int getMin()
        {
            return min;
        }

        public void setMin(int min)
        {
            this.min = min;
        }

        @Override
        public TextFormatter.Change apply(TextFormatter.Change change)
        {
            if (!change.getControlNewText().matches("\\d*")) return null;
            int n = 0;
            try {
                // Empty text counts as 0 so the field can be cleared.
                if (change.getControlNewText().length() != 0)
                    n = Integer.parseInt(change.getControlNewText());
            } catch (NumberFormatException e) {
                // beyond int, so beyond any max
                return null;
            }
            // Integer.MAX_VALUE means that no max applies. The min is checked by isValid, since
            // every number is typed through prefixes below it.
            if (max != Integer.MAX_VALUE) {
                // With max 255, "25" is kept and the next digit giving "256" is dropped.
                if (n > max) return null;
            }
            return change;
        }
    }

    public void add(UnaryOperator<TextFormatter.Change> changeUnaryOperator)
    {
        // Duplicates are found by equals, which the nested classes don't override, so only the
        // very same instance is skipped.
        if (changes.contains(changeUnaryOperator)) return;
        changes.add(changeUnaryOperator);
    }

    public void remove(UnaryOperator<TextFormatter.Change> changeUnaryOperator)
    {
        changes.remove(changeUnaryOperator);
    }

    @Override
    public TextFormatter.Change apply(TextFormatter.Change change)
    {
        TextFormatter.Change result = change;
        // Operators run in insertion order, and each one gets the original change. The first null
        // rejects the edit and stops the loop; with no operators the edit is taken.
        for (UnaryOperator<TextFormatter.Change> op : changes) {
            result = op.apply(change);
            if (result == null) break;
        }
        return result;
    }


    public int getMaxNumber()
    {
        // dropWhile followed by findFirst yields the first NumberValidationFormatter; without one,
        // Integer.MAX_VALUE signals that no max applies.
        return changes.stream()
                .dropWhile(c -> !(c instanceof NumberValidationFormatter))
                .findFirst()
                .map(changeUnaryOperator -> ((NumberValidationFormatter) changeUnaryOperator).getMax())
                .orElse(Integer.MAX_VALUE);
    }

    public void setMaxNumber(int maxNumber)
    {
        // The assert runs only when assertions are enabled; setNumEnable then ensures a number
        // operator exists, so the update below finds one.
        assert maxNumber > 0 && maxNumber >= getMinNumber();
        setNumEnable(true);
        changes.stream()
                .dropWhile(c -> !(c instanceof NumberValidationFormatter))
                .findFirst()
                .map(c -> (NumberValidationFormatter) c)
                .ifPresent(c -> c.setMax(maxNumber));
    }

    public int getMinNumber()
    {
        // 0 when there is no number operator, which isValid treats as no minimum.
        return changes.stream()
                .dropWhile(c -> !(c instanceof NumberValidationFormatter))
                .findFirst()
                .map(changeUnaryOperator -> ((NumberValidationFormatter) changeUnaryOperator).getMin())
                .orElse(0);
    }

    public void setMinNumber(int minNumber)
    {
        assert minNumber >= 0 && minNumber <= getMaxNumber();
        setNumEnable(true);
        changes.stream()
                .dropWhile(c -> !(c instanceof NumberValidationFormatter))
                .findFirst()
                .map(c -> (NumberValidationFormatter) c)
                .ifPresent(c -> c.setMin(minNumber));
    }

    public int getMaxLength()
    {
        Optional<UnaryOperator<TextFormatter.Change>> first = changes.stream()
                .dropWhile(c -> !(c instanceof LengthLimitation))
                .findFirst();
        // -1 tells callers that no length limit is set.
        if (first.isEmpty()) return -1;
        return ((LengthLimitation) first.get()).getMax();
    }

    public void setMaxLength(int maxLength)
    {
        Optional<UnaryOperator<TextFormatter.Change>> first = changes.stream()
                .dropWhile(c -> !(c instanceof LengthLimitation))
                .findFirst();
        if (first.isEmpty()) {
            // A maxLength of zero or less means no limit: it creates nothing here and removes
            // every LengthLimitation below.
            if (maxLength > 0)
                changes.add(new LengthLimitation(maxLength));
        } else {
            if (maxLength <= 0)
                changes.removeIf(c -> c instanceof LengthLimitation);
            else
                ((LengthLimitation) first.get()).setMax(maxLength);
        }
    }

    public boolean isHexEnable()
    {
        return changes.stream()
                .dropWhile(c -> !(c instanceof HexValidationFormatter))
                .findFirst().isPresent();
    }

    public void setHexEnable(boolean enable)
    {

        Optional<UnaryOperator<TextFormatter.Change>> first = changes.stream()
                .dropWhile(c -> !(c instanceof HexValidationFormatter))
                .findFirst();
        if (first.isEmpty() && enable) {
            // Appended at the end, so it runs after the existing operators.
            changes.add(new HexValidationFormatter());
        } else if (first.isPresent() && !enable) {
            changes.removeIf(c -> c instanceof HexValidationFormatter);
        }
    }

    public boolean isIP()
    {
        return changes.stream()
                .dropWhile(c -> !(c instanceof IPLimitation))
                .findFirst().isPresent();
    }

    public void setIP(boolean enable)
    {
        // Enabling IP drops every other operator so the IP filter works alone; disabling empties
        // the whole list, including anything added after it.
        if (isIP()) {
            if (!enable) {
                //清除
                changes.clear();
            }
        } else {
            if (enable) {
                //添加
                changes.clear();
                changes.add(new IPLimitation());
            }
        }
    }

    public boolean isNumEnable()
    {
        return changes.stream()
                .dropWhile(c -> !(c instanceof NumberValidationFormatter))
                .findFirst().isPresent();
    }

    public void setNumEnable(boolean enable)
    {
        Optional<UnaryOperator<TextFormatter.Change>> first = changes.stream()
                .dropWhile(c -> !(c instanceof NumberValidationFormatter))
                .findFirst();
        // Enabling starts with bounds 0 and Integer.MAX_VALUE; disabling removes every number
        // operator and with it the stored min and max.
        if (first.isEmpty() && enable) {
            changes.add(new NumberValidationFormatter());
        } else if (first.isPresent() && !enable) {
            changes.removeIf(c -> c instanceof NumberValidationFormatter);
        }
    }
}
