/*
 * Turns a nullable list of country DTOs into Title objects, one per element, in the same order. A
 * null list gives an empty list. A null element or a missing field becomes empty text instead of
 * being dropped, so for a non-null list the output size always equals the input size.
 */
package app.network.mapper;

import app.content.Title;

import com.talbevio.network.features.details.dtos.CountryDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import transform2.ListMapper;
import kotlin.collections.CollectionsKt;

public final class CountryDtoMapper implements ListMapper {
   @Inject
   public CountryDtoMapper() {
   }

   @Override
   public List transformList(List countries) {
      List titles;
      if (countries != null) {
         Iterable iterable = (Iterable)countries;
         titles = new ArrayList();

         for(Iterator iterator = iterable.iterator(); iterator.hasNext(); ) {
            CountryDto country = (CountryDto)iterator.next();
            String rawTitle;
            if (country != null) {
               rawTitle = country.getTitle();
            } else {
               rawTitle = null;
            }

            String title;
            // For example, an input of [null] yields one Title whose two texts are both empty.
            if (rawTitle == null) {
               title = "";
            } else {
               title = rawTitle;
            }

            String rawTitleEn;
            if (country != null) {
               rawTitleEn = country.getTitleEn();
            } else {
               rawTitleEn = null;
            }

            String titleEn;
            if (rawTitleEn == null) {
               titleEn = "";
            } else {
               titleEn = rawTitleEn;
            }

            titles.add(new Title(title, titleEn));
         }
      } else {
         titles = CollectionsKt.emptyList();
      }

      return titles;
   }
}
