/*
 * Empty generic interface that holds an abstract base class implementing it as a raw type.
 */
package app.converter;

public interface Converter<IN, OUT> {
   public abstract static class ConverterBase implements app.converter.Converter {
   }
}
